/*
 * Checks a surname candidate in a fixed order. Null or blank input gives Empty; anything other
 * than Cyrillic letters, whitespace and hyphens then gives InvalidFormat. parse wraps the outcome
 * in Arrow's Validated, while validate returns the same error or null.
 */
package common.library.core.surname

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid

import common.library.core.format.Parser

object SurnameParser : Parser<String, SurnameParser.Error> {

    private val parseRegex = "^[а-яА-ЯёЁ\\s-]*\$".toRegex()

    /**
     * Example: "Иванов-Петров" is valid, while "Ivanov" gives InvalidFormat.
     */
    override fun parse(source: CharSequence?): Validated<Error, String> {
        if (source.isNullOrBlank()) return Error.Empty.invalid()
        if (!parseRegex.matches(source)) return Error.InvalidFormat.invalid()
        if (source.count() <= 0) return Error.InvalidLength.invalid()
        return source.toString().valid()
    }

    override fun validate(data: CharSequence?): Error? {
        if (data.isNullOrBlank()) return Error.Empty
        if (!parseRegex.matches(data)) return Error.InvalidFormat
        if (data.count() <= 0) return Error.InvalidLength
        return null
    }

    enum class Error {
        Empty,
        InvalidLength,
        InvalidFormat
    }
}
