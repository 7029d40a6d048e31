/*
 * Describes the JSON of a knowledge base article as Gson reads it. The article has an id, an
 * update time, optional recommendations and one active version. That version holds a title, a
 * description and an ordered list of content blocks. Each block has a required type string, and
 * every other block field is nullable, so a block may carry text, html, images, or a video link
 * with a preview.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

internal data class KnowledgeBaseArticleBody(
    @SerializedName("id") val id: Long,
    @SerializedName("activeVersion") val activeVersion: KnowledgeBaseArticleActiveVersionBody,
    @SerializedName("updatedAt") val updatedAt: ZonedDateTime,
    @SerializedName("recommendations") val recommendations: List<KnowledgeBaseSectionInfoBody>?,
) {
    data class KnowledgeBaseArticleActiveVersionBody(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("blocks") val blocks: List<KnowledgeBaseArticleBlockBody>,
    ) {
        /**
         * The "url" key is read into videoUrl as a plain String, while "previewUrl" is read as a
         * Uri.
         */
        data class KnowledgeBaseArticleBlockBody(
            @SerializedName("type") val type: String,
            @SerializedName("text") val text: String?,
            @SerializedName("html") val html: String?,
            @SerializedName("images") val images: List<KnowledgeBaseArticleBlockImageBody>?,
            @SerializedName("url") val videoUrl: String?,
            @SerializedName("previewUrl") val videoPreviewUrl: Uri?,
        ) {
            data class KnowledgeBaseArticleBlockImageBody(
                @SerializedName("url") val url: Uri,
            )
        }
    }
}
