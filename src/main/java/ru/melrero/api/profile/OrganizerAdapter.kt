/*
 * Reads an Organizer from JSON; this adapter has no serialize direction. The Gson context fills an
 * OrganizerBody, and its four fields are passed by position to Organizer.restore, so their order
 * must match the order of restore's parameters.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.profile.Organizer

internal object OrganizerAdapter : JsonDeserializer<Organizer> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Organizer {
        // A null result from the context is turned into a JsonParseException.
        val body = context.deserialize<OrganizerBody>(json, object : TypeToken<OrganizerBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${OrganizerBody::class}'.")
        return Organizer.restore(
            body.id,
            body.name,
            body.icon,
            body.organizationId
        )
    }

}
