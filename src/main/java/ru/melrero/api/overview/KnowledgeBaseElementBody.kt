/*
 * Mirrors the JSON of a knowledge base category that KnowledgeBaseElementAdapter reads and writes.
 * The category has an id, a title and a "kbSections" list. Each entry carries an id, a title, an
 * active-article count and an optional icon object with an optional url string.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

internal data class KnowledgeBaseElementBody(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("kbSections") val sections: List<KnowledgeBaseSectionBody>,
) {
    data class KnowledgeBaseSectionBody(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String,
        @SerializedName("activeArticlesCount") val articlesCount: Int,
        @SerializedName("icon") val icon: KnowledgeBaseSectionIconBody?,
    ) {
        data class KnowledgeBaseSectionIconBody(
            @SerializedName("url") val icon: String?,
        )
    }
}
