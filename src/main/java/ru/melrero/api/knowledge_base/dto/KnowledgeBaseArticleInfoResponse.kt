/*
 * Gson fills these from the JSON keys count and liked.
 */
package ru.melrero.api.knowledge_base.dto

import com.google.gson.annotations.SerializedName

data class KnowledgeBaseArticleInfoResponse(
    @SerializedName("count")
    val likesCount: Int,
    @SerializedName("liked")
    val isLiked: Boolean,
)
