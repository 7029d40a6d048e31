/*
 * Converts between the flat KnowledgeBaseSectionResponse and the nested
 * KnowledgeBaseSectionInfoBody wire shape. JSON reading and writing are delegated to the Gson
 * context under the body type, and this object only maps fields between the two shapes in both
 * directions.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import common.library.serialization.gson.adapter.JsonAdapter

import java.lang.reflect.Type

import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse

internal object KnowledgeBaseSectionAdapter : JsonAdapter<KnowledgeBaseSectionResponse> {

  override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext,
  ): KnowledgeBaseSectionResponse {
    // A null result, such as a JSON null, is rejected rather than mapped to an empty response.
    val knowledgeBaseSectionInfoBody =
        context.deserialize<KnowledgeBaseSectionInfoBody?>(
            json,
            object : TypeToken<KnowledgeBaseSectionInfoBody>() {}.type,
        )
            ?: throw JsonParseException(
                "Required value is null of type '${KnowledgeBaseSectionInfoBody::class}'."
            )

    // A missing activeVersion yields a null title and description instead of failing, and the
    // section title is lifted out of the nested section.
    return KnowledgeBaseSectionResponse(
        id = knowledgeBaseSectionInfoBody.id,
        title = knowledgeBaseSectionInfoBody.activeVersion?.title,
        description = knowledgeBaseSectionInfoBody.activeVersion?.description,
        sectionTitle = knowledgeBaseSectionInfoBody.section.title,
        updatedAt = knowledgeBaseSectionInfoBody.updatedAt,
    )
  }

  override fun serialize(
      src: KnowledgeBaseSectionResponse,
      typeOfSrc: Type,
      context: JsonSerializationContext,
  ): JsonElement {
    // An active version is always written, and a null title or description becomes an empty
    // string. A response that had null therefore reads back with "" after a write.
    return context.serialize(
        KnowledgeBaseSectionInfoBody(
            id = src.id,
            activeVersion =
                KnowledgeBaseSectionInfoBody.KnowledgeBaseSectionInfoActiveVersionBody(
                    title = src.title.orEmpty(),
                    description = src.description.orEmpty(),
                ),
            updatedAt = src.updatedAt,
            section =
                KnowledgeBaseSectionInfoBody.KnowledgeBaseSectionInfoSectionBody(
                    title = src.sectionTitle
                ),
        )
    )
  }
}
