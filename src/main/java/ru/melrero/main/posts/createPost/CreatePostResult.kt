/*
 * Holds the optional post and edit position that post creation yields.
 */
package ru.melrero.main.posts.createPost

data class CreatePostResult(
    val lightPost: LightPost?,
    val myPostEditPosition: Int?,
)
