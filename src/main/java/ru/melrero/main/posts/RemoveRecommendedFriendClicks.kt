/*
 * Turns remove clicks from postsAdapter into removeRecommendedFriend calls; collectLatest cancels
 * an unfinished removal when a newer click arrives.
 */
package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostsFragment.observeRemoveRecommendedFriendClicks() {
    postsAdapter.onRemoveRecFriendClick
        .throttleUserInput()
        .filterIfNotLoading()
        .collectLatest { friend -> removeRecommendedFriend(friend) }
}
