/*
 * Converts Phonenumber.PhoneNumber to and from a JSON string for Gson. The mask formatter is used
 * on the way out and libphonenumber's parser on the way in.
 */
package ru.melrero.api.phone_number

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type

/**
 * Writes a phone number as +7-xxx-xxx-xx-xx ([PhoneNumberMaskFormatter]) and reads any number that
 * carries its country code.
 */
internal object PhoneNumberMaskWithoutDefaultRegionAdapter : JsonAdapter<Phonenumber.PhoneNumber> {
    /**
     * The written form depends only on PhoneNumberMaskFormatter.
     */
    override fun serialize(
        src: Phonenumber.PhoneNumber,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(PhoneNumberMaskFormatter.format(src))

    /**
     * With a null default region, parsing succeeds only when the string starts with + and a
     * country code. A bare national number throws NumberParseException, and a JSON value that is
     * not a primitive fails in asString.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Phonenumber.PhoneNumber = PhoneNumberUtil.getInstance().parse(json.asString, null)
}
