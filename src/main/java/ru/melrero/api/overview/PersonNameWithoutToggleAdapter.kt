/*
 * Maps PersonNameWithoutToggle to and from JSON by way of PersonNameWithoutToggleBody, following
 * the same path as the PersonName adapter but without the second-name-not-available flag.
 * Deserializing has the Gson context read the element into a body, then rebuilds the value from
 * PersonNameWithoutToggle.empty() with chained with-calls. Serializing copies name, surname and
 * secondName into a body for the context to write.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.core.PersonNameWithoutToggle
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type

internal object PersonNameWithoutToggleAdapter : JsonAdapter<PersonNameWithoutToggle> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PersonNameWithoutToggle {
        // A null body is rejected with a JsonParseException rather than turned into an empty name.
        val nameBody = context.deserialize<PersonNameWithoutToggleBody?>(
            json,
            object : TypeToken<PersonNameWithoutToggleBody>() {}.type
        ) ?: throw JsonParseException(
            "Required value is null of type '${PersonNameWithoutToggleBody::class}'."
        )
        return with (nameBody) {
            // Null fields pass through to the with-calls as they stand.
            PersonNameWithoutToggle.empty()
                .withName(firstName)
                .withSurname(lastName)
                .withSecondName(secondName)
        }
    }

    override fun serialize(
        src: PersonNameWithoutToggle,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val nameBody = PersonNameWithoutToggleBody(
            firstName = src.name,
            lastName = src.surname,
            secondName = src.secondName
        )
        return context.serialize(nameBody)
    }
}
