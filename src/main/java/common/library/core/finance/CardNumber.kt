/*
 * Checks card number strings and wraps only those that pass, reporting the first failed check as
 * an Error. create runs validate and builds an instance only when validate finds no error.
 * validate checks emptiness, then length, then digits, then the Luhn checksum, so each bad input
 * gets exactly one error. A CardNumber formats itself by handing itself to the given formatter.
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

import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.value.wrapped.WrappedCaseSensitiveStringValue

class CardNumber private constructor(value: String):
    WrappedCaseSensitiveStringValue<CardNumber>(value),
    Formattable<CardNumber>
{
    enum class Error {
        Empty,
        TooShort,
        TooLong,
        InvalidCharacters,
        InvalidChecksum,
    }

    companion object {
        val validLengthRange = 12..19

        /**
         * The regex also bounds the length, but validate tests length first, so a short non-digit
         * string such as "abc" gets TooShort.
         */
        private val regex = Regex("""^\d{${validLengthRange.first},${validLengthRange.last}}$""")

        /**
         * The !! cannot fail here, because validate returns none only for a non-null value.
         */
        fun create(value: String?): Validated<Error, CardNumber> {
            return when (val option = validate(value)) {
                is None -> CardNumber(value!!).valid()
                is Some -> option.t.invalid()
            }
        }

        fun validate(value: String?): Option<Error> = when {
            value.isNullOrEmpty() -> Error.Empty.some()

            value.length < validLengthRange.first -> Error.TooShort.some()
            value.length > validLengthRange.last -> Error.TooLong.some()

            !regex.matches(value) -> Error.InvalidCharacters.some()

            // Reached only for all-digit strings, so the digit parsing in isValidChecksum does not
            // throw.
            !isValidChecksum(value) -> Error.InvalidChecksum.some()

            else -> none()
        }

        /** Luhn Algorithm checksum, id est mod-10 algorithm */
        fun isValidChecksum(value: String): Boolean {
            var sum = 0
            // Doubles every second digit counting from the right, taking 9 off results above 9.
            // With even length the doubled digits sit at even indices, so "18" gives 2+8=10, which
            // is valid; with odd length they sit at odd indices and the unpaired last digit is
            // added after the loop, so "059" gives 1+0+9=10.
            if ( value.length%2 == 0 ) {
                var idx = 0
                while (idx < value.length) {
                    val x = value.substring(idx, idx+1).toInt()*2
                    sum += (if ( x > 9 ) { x-9 } else { x }) + value.substring(idx+1, idx+2).toInt()
                    idx += 2
                }
            } else {
                var idx = 1
                while (idx < value.length) {
                    val x = value.substring(idx, idx+1).toInt()*2
                    sum += (if ( x > 9 ) { x-9 } else { x }) + value.substring(idx-1, idx).toInt()
                    idx += 2
                }
                idx -= 1
                sum += value.substring(idx, idx+1).toInt()
            }

            return sum % 10 == 0
        }
    }

    override fun format(formatter: Formatter<in CardNumber>): String {
        return formatter.format(this)
    }
}
