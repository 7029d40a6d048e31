/*
 * Asks viewModel.removeFriend to remove the friend and hands every emitted result, with that
 * friend, to removeFriendResult.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.collectLatest
import ru.melrero.domain.profile.RecommendedFriend

internal suspend fun PostsFragment.removeRecommendedFriend(friend: RecommendedFriend) {
    viewModel.removeFriend(friend).collectLatest { result -> removeFriendResult(friend, result) }
}
