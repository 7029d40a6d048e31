/*
 * Formats phone numbers through the E.164 and international formatter objects, turns one into a
 * tel URI from its E.164 text, and parses international strings into numbers.
 */
package common.library.core.phone_number

import android.net.Uri

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

import common.library.core.UriScheme
import common.library.core.uri
import common.library.core.format.Formatter

fun PhoneNumber.formatE164() = this.format(PhoneNumberE164Formatter)

fun PhoneNumber.formatInternational() = this.format(PhoneNumberInternationalFormatter)

fun PhoneNumber.toUri(): Uri =
	UriScheme.tel.uri(this.formatE164())

fun PhoneNumber.format(formatter: Formatter<in PhoneNumber>): String = formatter.format(this)

fun buildPhone(value: String): PhoneNumber? =
	InternationalPhoneNumberParser
		.parse(value)
		.fold(
			{
				// Any parse error collapses to null.
				null
			},
			{
				it
			}
		)
