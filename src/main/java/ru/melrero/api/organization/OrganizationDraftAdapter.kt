/*
 * Gson deserializer that builds a domain OrganizationDraft from JSON. It first decodes the element
 * into OrganizationDraftBody and then passes only that body's id to OrganizationDraft.restore.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.OrganizationDraft

internal object OrganizationDraftAdapter : JsonDeserializer<OrganizationDraft> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrganizationDraft {
        // A JSON null yields no body, so it throws JsonParseException here instead of returning a
        // draft.
        val body = context.deserialize<OrganizationDraftBody>(
            json,
            object : TypeToken<OrganizationDraftBody>() {}.type
        ) ?: throw JsonParseException(
            "Required value is null of type '${OrganizationDraftBody::class}'."
        )
        // A body without an id is restored with -1L.
        return OrganizationDraft.restore(body.id ?: -1L)
    }
}
