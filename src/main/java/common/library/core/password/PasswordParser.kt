/*
 * Accepts any non-blank text longer than five characters; parse wraps it as a valid string and
 * validate returns the same error or null.
 */
package common.library.core.password

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid

import common.library.core.format.Parser

object PasswordParser: Parser<String, PasswordParser.Error> {

    enum class Error {
        Empty, InvalidLength
    }

    override fun parse(source: CharSequence?): Validated<Error, String> {
        return when {
            source.isNullOrBlank() -> Error.Empty.invalid()
            // Blank input is caught first, so six spaces give Empty; "abc123" passes and "abc12"
            // is InvalidLength.
            source.length > 5 -> source.toString().valid()
            else -> Error.InvalidLength.invalid()
        }
    }

    override fun validate(data: CharSequence?): Error? {
        return when {
            data.isNullOrBlank() -> Error.Empty
            data.length > 5 -> null
            else -> Error.InvalidLength
        }
    }

}
