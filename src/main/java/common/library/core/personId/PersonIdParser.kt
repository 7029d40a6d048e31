/*
 * `validate` returns the first failing Error, or null for input of 10 or 12 digits whose check
 * digits match. `parse` wraps the result as Validated.
 */
package common.library.core.personId

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid
import common.library.core.format.Parser

public object PersonIdParser : Parser<PersonId, PersonIdParser.Error> {
    private val checkArr = intArrayOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8)

    override fun parse(source: CharSequence?): Validated<Error, PersonId> {
        return when (val error = validate(source)) {
            null -> PersonId(source.toString()).valid()
            else -> error.invalid()
        }
    }

    override fun validate(data: CharSequence?): Error? {
        when {
            data.isNullOrBlank() -> return Error.Empty

            !data.all { it.isDigit() } -> return Error.InvalidFormat

            data.length != 10 && data.length != 12 -> return Error.InvalidLength

            data.length == 10 -> {
                if (!checkChecksum(data, 1, 2)) {
                    return Error.InvalidChecksum
                }
            }

            data.length == 12 -> {
                // A 12-digit input must pass both checks: index 10 is checked against digits 0..9,
                // then index 11 against digits 0..10.
                if (!checkChecksum(data, 2, 1) || !checkChecksum(data, 1, 0)) {
                    return Error.InvalidChecksum
                }
            }
        }

        return null
    }

    enum class Error {
        Empty,
        InvalidLength,
        InvalidFormat,
        InvalidChecksum
    }

    private fun checkChecksum(source: CharSequence, offset: Int, arrOffset: Int): Boolean {
        // Digits before index `length - offset` are weighted from `checkArr[arrOffset]` onward,
        // and the sum is reduced mod 11, then mod 10, and compared with the digit at that index. A
        // sum of 57 gives 2, and a remainder of 10 gives 0.
        val result = (0 until (source.length - offset)).sumOf { (source[it] - '0') * checkArr[it + arrOffset] } % 11 % 10

        return result == source[source.length - offset] - '0'
    }
}
