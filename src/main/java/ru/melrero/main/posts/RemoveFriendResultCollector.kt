/*
 * Applies the outcome of removing a friend to one post's adapter entry.
 */
package ru.melrero.main.posts

import ru.melrero.domain.profile.posts.post.Post

internal class RemoveFriendResultCollector(
    private val fragment: PostsFragment,
    private val post: Post
) {

    suspend fun onResult(success: Boolean) {
        // The adapter is updated only while the fragment is attached.
        if (fragment.isAdded) {
            fragment.postsAdapter.removeUserFromFriends(post)
        }
    }
}
