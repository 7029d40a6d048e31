/*
 * Two-way Gson adapter for TypeOfEmployment that routes both directions through
 * TypeOfEmploymentBody. Reading parses the body and rebuilds the domain object with restore.
 * Writing copies identity and title into a body and lets the context serialize it. Because both
 * directions share that body, the field names stay the same on a round trip.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import common.library.serialization.gson.adapter.JsonAdapter

import java.lang.reflect.Type

import ru.melrero.domain.TypeOfEmployment

internal object TypeOfEmploymentAdapter : JsonAdapter<TypeOfEmployment> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): TypeOfEmployment {
        // A null parse result is rejected with a JsonParseException instead of being passed to
        // restore.
        val typeOfEmployment = context.deserialize<TypeOfEmploymentBody>(
            json,
            object : TypeToken<TypeOfEmploymentBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${TypeOfEmploymentBody::class}'.")
        return TypeOfEmployment.restore(
            id = typeOfEmployment.id,
            title = typeOfEmployment.title
        )
    }

    override fun serialize(src: TypeOfEmployment, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        // The domain identity is written under "id", so a value written here reads back to the
        // same id.
        return context.serialize(
            TypeOfEmploymentBody(
                id = src.identity,
                title = src.title
            )
        )
    }
}
