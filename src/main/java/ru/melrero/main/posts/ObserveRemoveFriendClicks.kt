/*
 * Removes the clicked post's volunteer from friends and updates that post in the adapter on each
 * emission of the request; posts without a volunteer are ignored.
 */
package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostsFragment.observeRemoveFriendClicks() {
    postsAdapter.onRemoveFriendClick
        .throttleUserInput()
        .filterIfNotLoading()
        .collectLatest { post ->
            post.volunteer?.let { volunteer ->
                viewModel.removeFriend(volunteer).collectLatest { postsAdapter.removeUserFromFriends(post) }
            }
        }
}
