/*
 * Entity over a PostData state, keyed by PostId. Instances come from either restore overload, the
 * public constructor, create or copy. The long restore overload assembles a PostData from its
 * arguments and delegates to the short one. Every property except identity is a getter that reads
 * internalState on each access. copy rebuilds a whole PostData around the existing identity, so an
 * edit such as flipping isLiked yields a new Post with the same PostId.
 */
package ru.melrero.domain.profile.posts.post

import common.library.core.entity.StatefulAbstractEntity

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.posts.postType.PostType

/**
 * The constructor is public, unlike those of TrophyGroup and PostId, so callers can skip restore;
 * it only hands data to the base class.
 */
class Post(
    data: PostData
) : StatefulAbstractEntity<PostId, PostData, Post>(data) {
    companion object {
        fun restore(data: PostData): Post =
            Post(data)

        /**
         * Field-by-field factory: each argument maps one-to-one onto a PostData field, with no
         * checks on counts, status or nulls beyond what the types enforce.
         */
        fun restore(
            identity: PostId,
            type: PostType,
            description: String,
            image: PostData.PostImage,
            likesCount: Int,
            createdAt: ZonedDateTime,
            status: Int,
            rejectReason: String?,
            isLiked: Boolean,
            recycleItems: PersistentList<RecycleItem>,
            volunteer: User?,
            priority: Boolean
        ): Post = restore(
            PostData(
                identity = identity,
                type = type,
                description = description,
                image = image,
                likesCount = likesCount,
                createdAt = createdAt,
                status = status,
                rejectReason = rejectReason,
                isLiked = isLiked,
                recycleItems = recycleItems,
                volunteer = volunteer,
                priority = priority
            )
        )
    }

    /**
     * Captured once from internalState when the Post is built rather than read on each access;
     * copy reuses this value as the new post's identity.
     */
    override val identity: PostId =
        internalState.identity

    /**
     * Returns a new Post around the given state, including that state's own identity, so unlike
     * copy it can change the PostId.
     */
    override fun create(state: PostData): Post =
        Post(state)

    val type: PostType
        get() = internalState.type

    val description: String
        get() = internalState.description

    val image: PostData.PostImage
        get() = internalState.image

    val likesCount: Int
        get() = internalState.likesCount

    val createdAt: ZonedDateTime
        get() = internalState.createdAt

    val status: Int
        get() = internalState.status

    val rejectReason: String?
        get() = internalState.rejectReason

    val isLiked: Boolean
        get() = internalState.isLiked

    val recycleItems: PersistentList<RecycleItem>
        get() = internalState.recycleItems

    val volunteer: User?
        get() = internalState.volunteer

    val priority: Boolean
        get() = internalState.priority

    // Keeps the current identity, replaces the given fields
    fun copy(
        type: PostType = this.type,
        description: String = this.description,
        image: PostData.PostImage = this.image,
        likesCount: Int = this.likesCount,
        createdAt: ZonedDateTime = this.createdAt,
        status: Int = this.status,
        rejectReason: String? = this.rejectReason,
        isLiked: Boolean = this.isLiked,
        recycleItems: PersistentList<RecycleItem> = this.recycleItems,
        volunteer: User? = this.volunteer,
        priority: Boolean = this.priority
    ): Post = Post(
        PostData(
            identity = identity,
            type = type,
            description = description,
            image = image,
            likesCount = likesCount,
            createdAt = createdAt,
            status = status,
            rejectReason = rejectReason,
            isLiked = isLiked,
            recycleItems = recycleItems,
            volunteer = volunteer,
            priority = priority
        )
    )
}
