/*
 * JSON shape of a post type, read by PostTypeAdapter and nested directly in PostBody. Its color
 * comes from the "textColor" key as Color.Rgb.
 */
package ru.melrero.api.profile.adapters

import android.net.Uri
import com.google.gson.annotations.SerializedName
import common.library.core.color.Color
import ru.melrero.domain.profile.posts.postType.PostTypeId

data class PostTypeBody(
    @SerializedName("id")
    val id: PostTypeId,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: Uri,
    @SerializedName("textColor")
    val color: Color.Rgb,
)
