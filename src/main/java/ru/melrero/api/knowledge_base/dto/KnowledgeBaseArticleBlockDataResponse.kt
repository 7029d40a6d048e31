/*
 * Pairs a content block's fields with converters between wire strings and block types.
 * String-to-type never fails, while four types turn into an empty string.
 */
package ru.melrero.api.knowledge_base.dto

import android.net.Uri
import kotlinx.collections.immutable.PersistentList

data class KnowledgeBaseArticleBlockDataResponse(
    val type: KnowledgeBaseArticleBlockTypeResponse,
    val text: String?,
    val html: String?,
    val images: PersistentList<KnowledgeBaseArticleBlockImageDataResponse>?,
    val videoUrl: String?,
    val videoPreviewUrl: Uri?,
) {

    companion object {

        /**
         * Matching is exact and case-sensitive: "imageSlider" gives ImageSlider, but "ImageSlider"
         * or "title " falls through to Unknown.
         */
        fun String.typeFromString(): KnowledgeBaseArticleBlockTypeResponse {
            return when (this) {
                "title" -> KnowledgeBaseArticleBlockTypeResponse.Title
                "text" -> KnowledgeBaseArticleBlockTypeResponse.Text
                "html" -> KnowledgeBaseArticleBlockTypeResponse.Html
                "imageSlider" -> KnowledgeBaseArticleBlockTypeResponse.ImageSlider
                "alert" -> KnowledgeBaseArticleBlockTypeResponse.Alert
                "video" -> KnowledgeBaseArticleBlockTypeResponse.Video
                else -> KnowledgeBaseArticleBlockTypeResponse.Unknown
            }
        }

        /**
         * Both converters are companion members, so callers need the companion in scope or an
         * import of them.
         */
        fun KnowledgeBaseArticleBlockTypeResponse.stringFromType(): String {
            // The when has no else, so a new enum constant will not compile here until it is
            // mapped.
            return when (this) {
                KnowledgeBaseArticleBlockTypeResponse.Title -> "title"
                KnowledgeBaseArticleBlockTypeResponse.Text -> "text"
                KnowledgeBaseArticleBlockTypeResponse.Html -> "html"
                KnowledgeBaseArticleBlockTypeResponse.Alert -> "alert"
                KnowledgeBaseArticleBlockTypeResponse.Video -> "video"
                KnowledgeBaseArticleBlockTypeResponse.ImageSlider -> "imageSlider"
                // These four have no wire name; passing the "" back through typeFromString yields
                // Unknown, not the original type.
                KnowledgeBaseArticleBlockTypeResponse.ArticleTitle,
                KnowledgeBaseArticleBlockTypeResponse.RecommendationTitle,
                KnowledgeBaseArticleBlockTypeResponse.RecommendationSection,
                KnowledgeBaseArticleBlockTypeResponse.RecommendationNoAnswer -> ""
                // "unknown" reads back as Unknown through the else branch.
                KnowledgeBaseArticleBlockTypeResponse.Unknown -> "unknown"
            }
        }
    }

}
