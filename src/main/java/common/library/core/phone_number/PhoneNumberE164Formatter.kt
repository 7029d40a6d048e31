/*
 * Formats a parsed number in E.164: a plus sign, country code and national number with no
 * separators, e.g. +15551234567.
 */
package common.library.core.phone_number

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164
import com.google.i18n.phonenumbers.Phonenumber

import common.library.core.format.Formatter

object PhoneNumberE164Formatter : Formatter<Phonenumber.PhoneNumber> {
	override fun format(data: Phonenumber.PhoneNumber): String =
		PhoneNumberUtil.getInstance().format(data, E164)
}
