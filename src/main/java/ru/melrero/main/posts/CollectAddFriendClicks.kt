/*
 * Turns add clicks on recommended friends in postsAdapter into friend requests, logging one event
 * per analytics manager and updating friendsAdapter on success.
 */
package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostsFragment.collectAddFriendClicks() {
    postsAdapter
        .onAddRecFriendClick
        .throttleUserInput()
        .filterIfNotLoading()
        .collectLatest { friend ->
            metricManager.sendSimpleEvent("recommendation_friend_request")
            firebaseAnalyticManager.sendSimpleEvent("recommendation_friend_request")
            // A newer click cancels this inner wait, because the outer collectLatest restarts its
            // block.
            viewModel.addFriend(friend).collectLatest { success ->
                if (success)
                    friendsAdapter.addUserToFriends(friend)
            }
        }
}
