/*
 * Checks and parses a phone number against three rules in order: non-blank, exactly eleven digits,
 * and accepted by libphonenumber with no default region, so the text must carry its own country
 * code. validate returns the first failing Error or null, and parse returns that Error as invalid
 * or the parsed number as valid.
 */
package common.library.core.phone_number

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import common.library.core.format.Parser

object FullMobilePhoneNumberParser : Parser<Phonenumber.PhoneNumber, FullMobilePhoneNumberParser.Error> {

	const val expectedDigitCount = 11

	enum class Error {
		Empty,
		TooShort,
		InvalidFormat,
	}

	override fun validate(data: CharSequence?): Error? =
		when {
			data.isNullOrBlank() -> Error.Empty
			// Only digits are counted, so "+1 (555) 123-4567" has eleven and passes.
			data.run { filter(Char::isDigit) }.length != expectedDigitCount -> Error.TooShort
			else -> try {
				PhoneNumberUtil.getInstance().parse(data, null)
				null
			} catch (e: NumberParseException) {
				Error.InvalidFormat
			}
		}

	override fun parse(source: CharSequence?): Validated<Error, Phonenumber.PhoneNumber> =
		when {
			source.isNullOrBlank() -> Error.Empty.invalid()
			source.run { filter(Char::isDigit) }.length != expectedDigitCount -> Error.TooShort.invalid()
			else -> try {
				PhoneNumberUtil.getInstance().parse(source, null).valid()
			} catch (e: NumberParseException) {
				Error.InvalidFormat.invalid()
			}
		}
}
