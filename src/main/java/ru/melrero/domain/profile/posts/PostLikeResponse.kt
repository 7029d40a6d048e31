/*
 * Pairs a like count with whether the post is liked.
 */
package ru.melrero.domain.profile.posts

data class PostLikeResponse(
    val count: Int,
    val liked: Boolean,
)
