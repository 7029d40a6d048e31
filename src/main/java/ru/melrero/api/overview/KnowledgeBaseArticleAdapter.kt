/*
 * Converts between the flat KnowledgeBaseArticleResponse used by the app and the nested
 * KnowledgeBaseArticleBody wire shape. On reading, Gson first parses the JSON into the body. The
 * adapter then lifts the active version's title, description and blocks to the top level and
 * copies blocks, images and recommendations into response types held in persistent lists. Writing
 * runs the same mapping backwards and hands the rebuilt body to the serialization context. The
 * adapter is a stateless singleton, so the same instance can serve every call.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleBlockDataResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleBlockImageDataResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseArticleResponse
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse

/**
 * Адаптер для сериализации и десериализации [KnowledgeBaseArticleResponse].
 */
internal object KnowledgeBaseArticleAdapter : JsonAdapter<KnowledgeBaseArticleResponse> {

    /**
     * Builds the response in two passes: Gson's context parses the raw element into
     * KnowledgeBaseArticleBody, and the code below then reshapes that body field by field.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): KnowledgeBaseArticleResponse {
        // The context returns null for input such as a JSON null. That result is turned into a
        // JsonParseException, so callers never receive a null article.
        val body = context.deserialize<KnowledgeBaseArticleBody>(
            json,
            object : TypeToken<KnowledgeBaseArticleBody>() {}.type,
        ) ?: throw JsonParseException(
            "Required value is null of type '${KnowledgeBaseArticleBody::class}'.",
        )
        // Block type strings go through typeFromString on the
        // KnowledgeBaseArticleBlockDataResponse companion. Null image or recommendation lists stay
        // null instead of becoming empty. A recommendation with no activeVersion gets a null title
        // and description, and its sectionTitle comes from the nested section.
        return KnowledgeBaseArticleResponse(
            id = body.id,
            title = body.activeVersion.title,
            description = body.activeVersion.description,
            blocks = body.activeVersion.blocks.map { block ->
                KnowledgeBaseArticleBlockDataResponse(
                    type = with(KnowledgeBaseArticleBlockDataResponse) { block.type.typeFromString() },
                    text = block.text,
                    html = block.html,
                    images = block.images?.map { image ->
                        KnowledgeBaseArticleBlockImageDataResponse(
                            url = image.url,
                        )
                    }?.toPersistentList(),
                    videoUrl = block.videoUrl,
                    videoPreviewUrl = block.videoPreviewUrl,
                )
            }.toPersistentList(),
            updatedAt = body.updatedAt,
            recommendations = body.recommendations?.map { sectionInfo ->
                KnowledgeBaseSectionResponse(
                    id = sectionInfo.id,
                    title = sectionInfo.activeVersion?.title,
                    description = sectionInfo.activeVersion?.description,
                    updatedAt = sectionInfo.updatedAt,
                    sectionTitle = sectionInfo.section.title,
                )
            }?.toPersistentList(),
        )
    }

    /**
     * Inverse of deserialize, with one asymmetry. A recommendation whose title or description is
     * null is written as an empty string, so after a round trip it reads back as "" rather than
     * null.
     */
    override fun serialize(
        src: KnowledgeBaseArticleResponse,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // Wrapping the data back into KnowledgeBaseArticleBody lets the context write the nested
        // activeVersion, block and section objects with the same field names that deserialize
        // reads. Block types are turned back into strings through stringFromType.
        return context.serialize(
            KnowledgeBaseArticleBody(
                id = src.id,
                activeVersion = KnowledgeBaseArticleBody.KnowledgeBaseArticleActiveVersionBody(
                    title = src.title,
                    description = src.description,
                    blocks = src.blocks.map { block ->
                        KnowledgeBaseArticleBody.KnowledgeBaseArticleActiveVersionBody.KnowledgeBaseArticleBlockBody(
                            type = with(KnowledgeBaseArticleBlockDataResponse) { block.type.stringFromType() },
                            text = block.text,
                            html = block.html,
                            images = block.images?.map { image ->
                                KnowledgeBaseArticleBody.KnowledgeBaseArticleActiveVersionBody.KnowledgeBaseArticleBlockBody.KnowledgeBaseArticleBlockImageBody(
                                    url = image.url,
                                )
                            },
                            videoUrl = block.videoUrl,
                            videoPreviewUrl = block.videoPreviewUrl,
                        )
                    },
                ),
                updatedAt = src.updatedAt,
                recommendations = src.recommendations?.map { article ->
                    KnowledgeBaseSectionInfoBody(
                        id = article.id,
                        activeVersion = KnowledgeBaseSectionInfoBody.KnowledgeBaseSectionInfoActiveVersionBody(
                            title = article.title.orEmpty(),
                            description = article.description.orEmpty(),
                        ),
                        updatedAt = article.updatedAt,
                        section = KnowledgeBaseSectionInfoBody.KnowledgeBaseSectionInfoSectionBody(
                            title = article.sectionTitle,
                        ),
                    )
                },
            ),
        )
    }
}
