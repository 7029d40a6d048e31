/*
 * Carries a request key, the user id, an optional post and an optional edit position.
 */
package ru.melrero.main.posts.createPost

import ru.melrero.domain.UserId

data class CreatePostRequest(
    val requestKey: String,
    val userId: UserId,
    val lightPost: LightPost?,
    val myPostEditPosition: Int?,
)
