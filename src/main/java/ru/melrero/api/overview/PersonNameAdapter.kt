/*
 * Maps PersonName to and from JSON by way of PersonNameBody, which holds the snake_case key names.
 * Deserializing has the Gson context read the element into a body, then rebuilds the name from
 * PersonName.empty() with chained with-calls. Serializing copies the four name fields into a body
 * and lets the context write it.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type

internal object PersonNameAdapter : JsonAdapter<PersonName> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PersonName {
        // If the context yields no body, a JsonParseException is thrown instead of returning an
        // empty name.
        val nameBody = context.deserialize<PersonNameBody?>(
            json,
            object : TypeToken<PersonNameBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${PersonNameBody::class}'.")
        return with (nameBody) {
            // Body fields may be null and are passed to their with-calls unchanged.
            PersonName.empty()
                .withName(firstName)
                .withSurname(lastName)
                .withSecondName(secondName)
                .withWithoutSecondName(withoutSecondName)
        }
    }

    override fun serialize(
        src: PersonName,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val nameBody = PersonNameBody(
            firstName = src.name,
            lastName = src.surname,
            secondName = src.secondName,
            withoutSecondName = src.withoutSecondName
        )
        return context.serialize(nameBody)
    }
}
