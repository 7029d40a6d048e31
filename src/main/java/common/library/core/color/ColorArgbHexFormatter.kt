/*
 * Converts Argb colors to and from #AARRGGBB text. It formats through the packed integer, parses
 * through Android's Color.parseColor, and reports failures as Error values.
 */
package common.library.core.color

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid
import common.library.core.color.Color.Argb
import common.library.core.format.Formatter
import common.library.core.format.Parser
import java.util.Locale

/**
 * Formatter pattern: #AARRGGBB
 */
object ColorArgbHexFormatter :
    Formatter<Argb>,
    Parser<Argb, ColorArgbHexFormatter.Error> {

    enum class Error {
        EmptySource,
        InvalidFormat
    }

    override fun format(data: Argb): String {
        // %08X prints the int as eight uppercase hex digits in two's complement, so opaque red
        // gives #FFFF0000.
        val data = data.toInt()
        return "#%08X".format(Locale.getDefault(), data)
    }

    override fun parse(source: CharSequence?): Validated<Error, Argb> {
        if (source == null) return Error.EmptySource.invalid()
        // An empty source falls back to dark gray
        if (source.isEmpty()) return Argb.darkGray.valid()
        val result = try {
            // parseColor also accepts #RRGGBB, which comes back opaque; any exception it throws
            // becomes InvalidFormat.
            Color.argbFrom(android.graphics.Color.parseColor(source.toString())).valid()
        } catch (e: Exception) {
            Error.InvalidFormat.invalid()
        }
        return result
    }

    override fun validate(data: CharSequence?): Error? {
        val result = try {
            // Unlike parse, null is turned into text and empty input is not special-cased, so both
            // fail here as InvalidFormat.
            android.graphics.Color.parseColor(data.toString())
            null
        } catch (e: Exception) {
            Error.InvalidFormat
        }
        return result
    }
}
