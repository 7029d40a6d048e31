/*
 * Formats a parsed number in libphonenumber's INTERNATIONAL style, with plus sign, country code
 * and digit grouping, e.g. +1 555-123-4567.
 */
package common.library.core.phone_number

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
import com.google.i18n.phonenumbers.Phonenumber

import common.library.core.format.Formatter

object PhoneNumberInternationalFormatter : Formatter<Phonenumber.PhoneNumber> {
	override fun format(data: Phonenumber.PhoneNumber): String =
		PhoneNumberUtil.getInstance().format(data, INTERNATIONAL)
}
