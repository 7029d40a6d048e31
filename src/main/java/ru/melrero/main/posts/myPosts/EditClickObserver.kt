/*
 * Exposes the fragment's post-edit click observation as a single suspend call.
 */
package ru.melrero.main.posts.myPosts

private class EditClickObserver(
    private val fragment: MyPostsFragment
) {

    suspend fun observe() = fragment.observePostEditClick()
}
