package ru.melrero.api.phone_number

import com.google.gson.GsonBuilder
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Register phone number adapter with format without default region
 */
fun GsonBuilder.registerPhoneNumberMaskWithoutDefaultRegion(): GsonBuilder {
    // Every PhoneNumber that Gson from this builder reads or writes goes through the mask adapter.
    return this.registerTypeAdapter(
        Phonenumber.PhoneNumber::class.java,
        PhoneNumberMaskWithoutDefaultRegionAdapter
    )
}
