/*
 * Exposes the fragment's post-delete click observation as a single suspend call.
 */
package ru.melrero.main.posts.myPosts

private class PostDeleteClickObserver(
    private val fragment: MyPostsFragment
) {

    suspend fun observe() = fragment.observePostDeleteClick()
}
