/*
 * Throttles accept-friend clicks from the posts adapter, filters them through the fragment's
 * filterIfNotLoading, and asks the view model to accept each post's volunteer.
 */
package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest

internal class AcceptFriendClicksObserver(
    private val fragment: PostsFragment
) {

    suspend fun observe() {
        val acceptClicks = fragment.postsAdapter.onAcceptFriendClick
            .throttleUserInput()
            .let { with(fragment) { it.filterIfNotLoading() } }

        // Posts with no volunteer are ignored; a newer click cancels an unfinished request, and
        // only a success updates the adapter.
        acceptClicks.collectLatest { post ->
            post.volunteer?.let { user ->
                fragment.viewModel.acceptFriend(user).collectLatest { success ->
                    if (success) {
                        fragment.postsAdapter.addUserToFriends(post)
                    }
                }
            }
        }
    }
}
