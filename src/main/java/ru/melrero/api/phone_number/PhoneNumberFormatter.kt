/*
 * Formats a parsed phone number by building a one-off libphonenumber pattern on each call;
 * formatByPattern applies it to the national number and puts the plus sign and country code in
 * front.
 */
package ru.melrero.api.phone_number

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonemetadata
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.format.Formatter

/**
 * phone number formatter as [+7 (xxx) xxx-xx-xx]
 */
object PhoneNumberFormatter : Formatter<Phonenumber.PhoneNumber> {
    override fun format(data: Phonenumber.PhoneNumber): String {
        return Phonemetadata.NumberFormat()
            .also {
                // Only a ten-digit national number matches, split 3-3-2-2.
                it.setPattern("(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
                // For example, code 7 with 9991234567 gives +7 (999) 123-45-67, with the leading
                // space following the code.
                it.setFormat(" ($1) $2-$3-$4")
            }
            .let {
                PhoneNumberUtil.getInstance()
                    .formatByPattern(
                        /* phoneNumber = */
                        data,
                        /* numberFormat = */
                        PhoneNumberUtil.PhoneNumberFormat.E164,
                        /* userDefinedFormats = */
                        listOf(it)
                    )
            }
    }
}
