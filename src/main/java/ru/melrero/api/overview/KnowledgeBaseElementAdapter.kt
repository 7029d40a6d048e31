/*
 * Converts between the wire form of a knowledge base category and the response model used
 * elsewhere. On a read, Gson's context first builds a KnowledgeBaseElementBody. That body is then
 * mapped to KnowledgeBaseCategoryResponse, dropping sections with no active articles and turning
 * icon strings into Uri values. A write runs the mapping backwards and hands the body back to the
 * context. A write after a read does not restore the original JSON, because filtered sections are
 * gone.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseCategoryResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionDataResponse
import ru.melrero.domain.knowledge_base.KnowledgeBaseElementId

internal object KnowledgeBaseElementAdapter : JsonAdapter<KnowledgeBaseCategoryResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): KnowledgeBaseCategoryResponse {
        // The TypeToken gives the context the concrete body type. A null result, such as from a
        // JSON null, becomes a JsonParseException instead of a null return.
        val body = context.deserialize<KnowledgeBaseElementBody>(
            json,
            object : TypeToken<KnowledgeBaseElementBody>() {}.type,
        ) ?: throw JsonParseException(
            "Required value is null of type '${KnowledgeBaseElementBody::class}'.",
        )
        val category = KnowledgeBaseCategoryResponse(
            id = KnowledgeBaseElementId.restore(body.id),
            title = body.title,
            // Sections without active articles are skipped
            sections = body.sections
                .filter { it.articlesCount > 0 }
                .map {
                    KnowledgeBaseSectionDataResponse(
                        id = it.id,
                        title = it.title,
                        iconUrl = it.icon
                            ?.icon
                            ?.takeIf { iconUrl -> iconUrl.isNotEmpty() }
                            ?.let(Uri::parse),
                        articlesCount = it.articlesCount,
                    )
                }
                .toPersistentList(),
        )
        return category
    }

    override fun serialize(
        src: KnowledgeBaseCategoryResponse,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val body = KnowledgeBaseElementBody(
            id = src.id.value,
            title = src.title,
            sections = src.sections
                .map {
                    // An icon object is written even when iconUrl is null. Reading it back still
                    // yields a null iconUrl.
                    KnowledgeBaseElementBody.KnowledgeBaseSectionBody(
                        id = it.id,
                        title = it.title,
                        articlesCount = it.articlesCount,
                        icon = KnowledgeBaseElementBody.KnowledgeBaseSectionBody.KnowledgeBaseSectionIconBody(
                            icon = it.iconUrl?.toString(),
                        ),
                    )
                },
        )
        return context.serialize(body)
    }
}
