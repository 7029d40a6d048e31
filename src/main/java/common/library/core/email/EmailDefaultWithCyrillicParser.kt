package common.library.core.email

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid
import common.library.core.format.Parser

/**
 * Parses local@domain, where both parts may hold Latin or Cyrillic letters: the local part letters,
 * digits and . _ % + -, the domain dot-separated labels of letters, digits and hyphens ending in a
 * top-level label of at least two letters.
 */
class EmailDefaultWithCyrillicParser(
    private val caseSensitivity: Email.CaseSensitivity,
) : Parser<Email, EmailDefaultWithCyrillicParser.Error> {

    enum class Error {
        Empty, InvalidFormat
    }

    override fun parse(source: CharSequence?): Validated<Error, Email> =
        when (val error = validate(source)) {
            null -> {
                val text = source.toString()
                val at = text.lastIndexOf('@')
                Email(text.substring(0, at), text.substring(at + 1), caseSensitivity).valid()
            }
            else -> error.invalid()
        }

    override fun validate(data: CharSequence?): Error? = when {
        data.isNullOrBlank() -> Error.Empty
        !pattern.matches(data) -> Error.InvalidFormat
        else -> null
    }

    private companion object {
        private const val letters = "A-Za-zА-Яа-яЁё"
        val pattern = Regex("^[${letters}0-9._%+-]+@(?:[${letters}0-9](?:[${letters}0-9-]*[${letters}0-9])?\\.)+[${letters}]{2,}$")
    }
}
