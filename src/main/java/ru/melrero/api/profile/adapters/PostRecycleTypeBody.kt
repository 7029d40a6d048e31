/*
 * JSON shape of a recycle type, read by PostRecycleTypeAdapter. Its units form a set of strings
 * taken from the singular "unit" key.
 */
package ru.melrero.api.profile.adapters

import android.net.Uri
import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.profile.posts.postType.PostTypeId

data class PostRecycleTypeBody(
    @SerializedName("id")
    val id: PostTypeId,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: Uri,
    @SerializedName("iconGray")
    val iconGray: Uri,
    @SerializedName("unit")
    val units: PersistentSet<String>,
)
