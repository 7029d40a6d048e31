/*
 * Acts on accept clicks on recommended friends from postsAdapter, passing each click that survives
 * throttleUserInput and filterIfNotLoading to acceptRecommendedFriend.
 */
package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest
import ru.melrero.domain.profile.RecommendedFriend

internal suspend fun PostsFragment.observeAcceptRecommendedFriendClicks() {
    postsAdapter.onAcceptRecFriendClick
        .throttleUserInput()
        .filterIfNotLoading()
        .collectLatest { friend -> acceptRecommendedFriend(friend) }
}
