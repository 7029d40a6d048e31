/*
 * Parses a phone number in international form, with its own country code, through libphonenumber
 * with no default region. Blank input gives Empty and a parse failure gives InvalidFormat;
 * validate returns that Error or null, while parse wraps it as invalid or the number as valid.
 */
package common.library.core.phone_number

import arrow.core.Validated
import arrow.core.invalid
import arrow.core.valid

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import common.library.core.format.Parser

object InternationalPhoneNumberParser : Parser<Phonenumber.PhoneNumber, InternationalPhoneNumberParser.Error> {
	enum class Error {
		Empty,
		InvalidFormat,
	}

	override fun validate(data: CharSequence?): Error? =
		when {
			data.isNullOrBlank() -> Error.Empty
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
			else -> try {
				// Unlike validate, any exception here, not only NumberParseException, becomes
				// InvalidFormat.
				PhoneNumberUtil.getInstance().parse(source, null).valid()
			} catch (e: Exception) {
				Error.InvalidFormat.invalid()
			}
		}
}
