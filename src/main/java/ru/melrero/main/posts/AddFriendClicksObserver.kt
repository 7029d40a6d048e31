/*
 * Throttles add-friend clicks from the posts adapter, filters them through the fragment's
 * filterIfNotLoading, and sends each post's volunteer to the view model's addFriend.
 */
package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest

internal class AddFriendClicksObserver(
    private val fragment: PostsFragment
) {

    suspend fun observe() {
        val addFriendClicks = fragment.postsAdapter.onAddFriendClick
            .throttleUserInput()
            .let { with(fragment) { it.filterIfNotLoading() } }

        // Posts with no volunteer are ignored; a newer click cancels an unfinished request.
        addFriendClicks.collectLatest { post ->
            post.volunteer?.let { user ->
                fragment.viewModel.addFriend(user).collectLatest { success ->
                    if (success) {
                        fragment.postsAdapter.addUserToFriends(post)
                    }
                }
            }
        }
    }
}
