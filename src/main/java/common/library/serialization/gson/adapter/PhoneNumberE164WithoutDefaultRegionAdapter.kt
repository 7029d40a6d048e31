/*
 * Writes a phone number as a JSON string using formatE164 and reads it back with libphonenumber.
 * No default region is given, so the number's country must come from the text itself.
 */
package common.library.serialization.gson.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import common.library.core.phone_number.formatE164
import java.lang.reflect.Type

/**
 * Serializer/deserializer for {@code PhoneNumber} in [PhoneNumberUtil.PhoneNumberFormat.E164] format,
 * ignoring the default region.
 *
 * @see formatE164
 */
internal object PhoneNumberE164WithoutDefaultRegionAdapter : JsonAdapter<PhoneNumber> {
    override fun serialize(
        src: PhoneNumber,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(src.formatE164())

    /**
     * With a null region, parse only accepts text that begins with '+' and a country code.
     * Otherwise it throws NumberParseException, which propagates out of this method. A non-string
     * element makes asString throw.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PhoneNumber = PhoneNumberUtil.getInstance().parse(json.asString, null)
}
