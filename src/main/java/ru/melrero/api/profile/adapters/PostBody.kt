/*
 * Gson mapping for a post as it arrives in JSON, with nested photo and recycle bodies. Each
 * @SerializedName string is the JSON key that is read, so Kotlin properties can be renamed freely
 * but changing a string changes which key is used.
 */
package ru.melrero.api.profile.adapters

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.post.PostId

/**
 * Callers must null-check the nullable fields (isLiked, rejectReason, recycle, volunteer,
 * priority). The "type" field decodes straight into PostTypeBody, not through PostTypeAdapter.
 */
data class PostBody(
    @SerializedName("id")
    val identity: PostId,
    @SerializedName("type")
    val postTypeBody: PostTypeBody,
    @SerializedName("description")
    val description: String,
    @SerializedName("likeCount")
    val likeCount: Int,
    @SerializedName("photo")
    val photo: PostPhotoBody,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime,
    @SerializedName("status")
    val status: Int,
    @SerializedName("isLiked")
    val isLiked: Boolean?,
    @SerializedName("moderation_comment")
    val rejectReason: String?,
    @SerializedName("recycle")
    val recycle: PersistentList<PostRecycleBody>?,
    @SerializedName("volunteer")
    val volunteer: User?,
    @SerializedName("priority")
    val priority: Boolean?,
) {

    /**
     * The photo carries its pixel height and width next to the URL.
     */
    data class PostPhotoBody(
        @SerializedName("id")
        val imageId: String,
        @SerializedName("url")
        val image: Uri,
        @SerializedName("height")
        val imageHeight: Int,
        @SerializedName("width")
        val imageWidth: Int
    )

    /**
     * One recycled item: a Double amount paired with a free-text unit string.
     */
    data class PostRecycleBody(
        @SerializedName("title")
        val name: String,
        @SerializedName("quantity")
        val amount: Double,
        @SerializedName("unit")
        val unit: String
    )
}
