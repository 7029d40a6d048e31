/*
 * Converts an article response into domain details by mapping each block, its type and its images,
 * and each recommended section. Blocks of type Unknown are dropped first because the type mapper
 * throws on Unknown, so the filter must stay ahead of the map.
 */
package ru.melrero.api.knowledge_base.dto

import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleBlock
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleBlockImageData
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleBlockType
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleDetails

fun KnowledgeBaseArticleResponse.toDomain(): KnowledgeBaseArticleDetails {
    // Null recommendations stay null rather than becoming an empty list. Three blocks with one
    // Unknown yield two blocks, still in their original order.
    return KnowledgeBaseArticleDetails(
        id = id,
        title = title,
        description = description,
        blocks = blocks
            .filter { block ->
                block.type != KnowledgeBaseArticleBlockTypeResponse.Unknown
            }
            .map { block ->
                block.toDomain()
            },
        updatedAt = updatedAt,
        recommendations = recommendations?.map { section ->
            section.toDomain()
        },
    )
}

/**
 * Copies fields one to one, converting only the type and the images; a null image list stays null.
 * Called directly on an Unknown block, this throws.
 */
fun KnowledgeBaseArticleBlockDataResponse.toDomain(): KnowledgeBaseArticleBlock {
    return KnowledgeBaseArticleBlock(
        type = type.toDomain(),
        text = text,
        html = html,
        images = images?.map { image -> image.toDomain() },
        videoUrl = videoUrl,
        videoPreviewUrl = videoPreviewUrl,
    )
}

fun KnowledgeBaseArticleBlockTypeResponse.toDomain(): KnowledgeBaseArticleBlockType {
    return when (this) {
        KnowledgeBaseArticleBlockTypeResponse.ArticleTitle -> KnowledgeBaseArticleBlockType.ArticleTitle
        KnowledgeBaseArticleBlockTypeResponse.RecommendationTitle -> KnowledgeBaseArticleBlockType.RecommendationTitle
        KnowledgeBaseArticleBlockTypeResponse.RecommendationSection -> KnowledgeBaseArticleBlockType.RecommendationSection
        KnowledgeBaseArticleBlockTypeResponse.RecommendationNoAnswer -> KnowledgeBaseArticleBlockType.RecommendationNoAnswer
        KnowledgeBaseArticleBlockTypeResponse.Title -> KnowledgeBaseArticleBlockType.Title
        KnowledgeBaseArticleBlockTypeResponse.Text -> KnowledgeBaseArticleBlockType.Text
        KnowledgeBaseArticleBlockTypeResponse.Html -> KnowledgeBaseArticleBlockType.Html
        KnowledgeBaseArticleBlockTypeResponse.ImageSlider -> KnowledgeBaseArticleBlockType.ImageSlider
        KnowledgeBaseArticleBlockTypeResponse.Alert -> KnowledgeBaseArticleBlockType.Alert
        KnowledgeBaseArticleBlockTypeResponse.Video -> KnowledgeBaseArticleBlockType.Video
        KnowledgeBaseArticleBlockTypeResponse.Unknown -> throw IllegalArgumentException("Unsupported type")
    }
}

/**
 * The Uri is passed through unchanged.
 */
fun KnowledgeBaseArticleBlockImageDataResponse.toDomain(): KnowledgeBaseArticleBlockImageData {
    return KnowledgeBaseArticleBlockImageData(url)
}
