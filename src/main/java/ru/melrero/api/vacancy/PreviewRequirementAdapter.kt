/*
 * Converts RequirementPreview to and from JSON through the VacancyPreviewRequirementBody shape,
 * leaving the body's own field mapping to the Gson context. Reading fills missing fields with
 * defaults. Writing builds a fresh body from the preview's identity and title.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.RequirementPreviewId

internal object PreviewRequirementAdapter : JsonAdapter<RequirementPreview> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RequirementPreview {
        // A JSON null deserializes to null and is turned into a JsonParseException.
        val body = context.deserialize<VacancyPreviewRequirementBody>(
            json,
            object : TypeToken<VacancyPreviewRequirementBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${VacancyPreviewRequirementBody::class}'.")
        return RequirementPreview.restore(
            id = body.id ?: RequirementPreviewId.restore(value = -1L),
            title = body.title.orEmpty()
        )
    }

    override fun serialize(src: RequirementPreview, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return context.serialize(VacancyPreviewRequirementBody(id = src.identity, title = src.title))
    }
}
