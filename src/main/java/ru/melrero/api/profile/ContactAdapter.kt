/*
 * Converts contact persons to and from JSON through the intermediate ContactBody, whose
 * annotations fix the key names. Serialization copies the seven domain fields into a ContactBody
 * and hands it to Gson; deserialization does the reverse and rebuilds the person through
 * ContactPerson.restore.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.ContactPerson

internal object ContactAdapter : JsonAdapter<ContactPerson> {

    override fun serialize(
        src: ContactPerson,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Keys come from ContactBody, so addresses are written as registration_address and
        // actual_address.
        return context.serialize(
            ContactBody(
                type = src.type,
                subtype = src.subtype,
                name = src.name,
                telephone = src.telephone,
                snils = src.snils,
                registrationAddress = src.registrationAddress,
                actualAddress = src.actualAddress
            )
        )
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ContactPerson {
        // Each parsed field may be null, but a null body as a whole is rejected with
        // JsonParseException.
        val body: ContactBody = context.deserialize<ContactBody>(
            json,
            object : TypeToken<ContactBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${ContactBody::class}'.")
        return ContactPerson.restore(
            type = body.type,
            subtype = body.subtype,
            name = body.name,
            telephone = body.telephone,
            snils = body.snils,
            registrationAddress = body.registrationAddress,
            actualAddress = body.actualAddress
        )
    }
}
