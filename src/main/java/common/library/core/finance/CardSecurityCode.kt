/*
 * Checks card security code strings of three or four digits and wraps only valid ones. create
 * builds an instance only when validate finds no error.
 */
package common.library.core.finance

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Validated
import arrow.core.invalid
import arrow.core.none
import arrow.core.some
import arrow.core.valid

import common.library.core.value.wrapped.WrappedCaseSensitiveStringValue

class CardSecurityCode private constructor(value: String):
    WrappedCaseSensitiveStringValue<CardSecurityCode>(value)
{
    enum class Error {
        InvalidLength,
        InvalidCharacters,
    }

    companion object {
        private val validLengthRange = 3..4

        private val regex = Regex("""^\d{${validLengthRange.first},${validLengthRange.last}}$""")

        fun create (value: String?): Validated<Error, CardSecurityCode> {
            return when (val option = validate(value)) {
                is None -> CardSecurityCode(value!!).valid()
                is Some -> option.t.invalid()
            }
        }

        fun validate (value: String?): Option<Error> = when {
            // Null and wrong-length input both give InvalidLength, so "12" gets InvalidLength,
            // while "12a4" passes this check and gets InvalidCharacters from the regex.
            value == null || value.length !in validLengthRange -> Error.InvalidLength.some()
            !regex.matches(value) -> Error.InvalidCharacters.some()
            else -> none()
        }
    }
}
