package ru.melrero.api.phone_number

import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.phone_number.format

/**
 * Format phone number with +7-xxx-xxx-xx-xx format
 */
fun Phonenumber.PhoneNumber.formatMask(): String {
    // Yields +7-999-123-45-67 for the national number 9991234567.
    return format(PhoneNumberMaskFormatter)
}

/**
 * Format phone number with +7 (xxx) xxx-xx-xx format
 */
fun Phonenumber.PhoneNumber.format(): String {
    // Yields +7 (999) 123-45-67 for the same number.
    return format(PhoneNumberFormatter)
}
