/*
 * Holds the fields of one post as an immutable value built from domain types.
 */
package ru.melrero.main.posts.createPost

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.post.PostData
import ru.melrero.domain.profile.posts.post.PostId
import ru.melrero.domain.profile.posts.post.RecycleItem
import ru.melrero.domain.profile.posts.postType.PostType

/**
 * Because this is a data class, equality, hashCode and copy cover all twelve properties, so two
 * posts with the same values compare equal.
 */
data class LightPost(
    val id: PostId,
    val description: String,
    val createdAt: ZonedDateTime,
    val image: PostData.PostImage,
    val type: PostType,
    val recycleItems: PersistentList<RecycleItem>,
    val status: Int,
    val rejectReason: String?,
    val volunteer: User?,
    val isLiked: Boolean,
    val likesCount: Int,
    val priority: Boolean
)
