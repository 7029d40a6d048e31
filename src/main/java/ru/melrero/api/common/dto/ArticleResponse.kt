/*
 * Gson model of an article entry: title and readTime are declared non-null, while id, link and
 * image may be missing.
 */
package ru.melrero.api.common.dto

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class ArticleResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String,
    @SerializedName("link") val link: Uri?,
    @SerializedName("image") val image: Uri?,
    @SerializedName("readTime") val readTime: Int,
)
