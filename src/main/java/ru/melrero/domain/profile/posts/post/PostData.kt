/*
 * Immutable twelve-field snapshot that Post wraps. As a data class, its equality and hashCode
 * cover every field, including the nested image and the recycle list.
 */
package ru.melrero.domain.profile.posts.post

import android.net.Uri

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.postType.PostType

data class PostData(
    val identity: PostId,
    val type: PostType,
    val description: String,
    val image: PostImage,
    val likesCount: Int,
    val createdAt: ZonedDateTime,
    val status: Int,
    val rejectReason: String?,
    val isLiked: Boolean,
    val recycleItems: PersistentList<RecycleItem>,
    val volunteer: User?,
    val priority: Boolean
) {
    /**
     * Image entry with its id, a non-null Uri, and a height and width stored as Int.
     */
    data class PostImage (
        val imageId: String,
        val image: Uri,
        val imageHeight: Int,
        val imageWidth: Int
    )
}
