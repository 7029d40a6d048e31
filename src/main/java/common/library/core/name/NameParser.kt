/*
 * Accepts non-blank text made only of Cyrillic letters, whitespace and hyphens and longer than one
 * character; parse and validate run the same checks in the same order.
 */
package common.library.core.name

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid

import common.library.core.format.Parser

object NameParser: Parser<String, NameParser.Error> {

    enum class Error {
        Empty, InvalidLength, InvalidFormat
    }

    override fun parse(source: CharSequence?): Validated<Error, String> {
        return when {
            source.isNullOrBlank() -> Error.Empty.invalid()
            // Format is tested before length, so "J" gives InvalidFormat while "Я" passes here and
            // then fails as InvalidLength.
            !source.matches(Regex("^[а-яА-ЯёЁ\\s-]*$")) -> Error.InvalidFormat.invalid()
            source.length > 1 -> source.toString().valid()
            else -> Error.InvalidLength.invalid()
        }
    }

    override fun validate(data: CharSequence?): Error? {
        return when {
            data.isNullOrBlank() -> Error.Empty
            !data.matches(Regex("^[а-яА-ЯёЁ\\s-]*$")) -> Error.InvalidFormat
            data.length > 1 -> null
            else -> Error.InvalidLength
        }
    }

}
