/*
 * Writes a phone number as a JSON string using formatInternational and parses it back with
 * libphonenumber, without a default region. Reading therefore relies on the text carrying its own
 * country code.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import common.library.core.phone_number.formatInternational
import java.lang.reflect.Type

/**
 * Serializer/deserializer for {@code PhoneNumber} in [PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL] format,
 * ignoring the default region.
 *
 * @see formatInternational
 */
internal object PhoneNumberInternationalWithoutDefaultRegionAdapter : JsonAdapter<PhoneNumber> {
    override fun serialize(
        src: PhoneNumber,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(src.formatInternational())

    /**
     * Parsing with no region succeeds only for text that starts with '+' and a country code.
     * Spaces and dashes between the digits are accepted. Any other text throws
     * NumberParseException out of this method.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneNumber = PhoneNumberUtil.getInstance().parse(json.asString, null)
}
