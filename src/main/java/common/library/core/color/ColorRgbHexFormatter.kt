/*
 * Converts Color.Rgb to and from hex strings such as #336699. Format writes the low 24 bits, while
 * parse and validate rely on Android's Color.parseColor and turn any exception it throws into an
 * Error.
 */
package common.library.core.color

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid
import common.library.core.format.Formatter
import common.library.core.format.Parser
import java.util.Locale

object ColorRgbHexFormatter :
    Formatter<Color.Rgb>,
    Parser<Color.Rgb, ColorRgbHexFormatter.Error> {

    enum class Error {
        EmptySource, InvalidFormat
    }

    /**
     * Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 prints as #336699, always as six
     * uppercase digits.
     */
    override fun format(data: Color.Rgb): String =
        String.format(Locale.getDefault(), "#%06X", data.toInt() and 0xFFFFFF)

    override fun parse(source: CharSequence?): Validated<Error, Color.Rgb> =
        when {
            source == null -> Error.EmptySource.invalid()
            // Empty input yields dark gray rather than an error; only null is reported as
            // EmptySource.
            source.isEmpty() -> Color.Rgb.darkGray.valid()
            else -> try {
                Color.rgbFrom(android.graphics.Color.parseColor(source.toString())).valid()
            } catch (e: Exception) {
                Error.InvalidFormat.invalid()
            }
        }


    override fun validate(data: CharSequence?): Error? =

        try {
            android.graphics.Color.parseColor(data.toString())
            null
        } catch (e: Exception) {
            Error.InvalidFormat
        }


}
