package ru.melrero.main.posts

import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.flow.collectLatest
import ru.melrero.domain.profile.RecommendedFriend

/**
 * Runs inside collectLatest, so a newer click cancels this accept while its result is still being
 * collected.
 */
private suspend fun PostsFragment.acceptRecommendedFriend(friend: RecommendedFriend) {
    // Skips the request once the fragment is detached from its activity.
    if (isAdded) {
        viewModel.acceptFriend(friend).collect(acceptFriendResultCollector(friend))
    }
}

internal suspend fun PostsFragment.observeAcceptRecommendedFriendClicks() {
    postsAdapter.onAcceptRecFriendClick
        .throttleUserInput()
        .filterIfNotLoading()
        .collectLatest { friend -> acceptRecommendedFriend(friend) }
}
