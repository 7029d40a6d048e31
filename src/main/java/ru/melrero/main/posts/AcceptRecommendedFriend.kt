/*
 * Asks the view model to accept a recommended friend and adds them to friendsAdapter on each true
 * result.
 */
package ru.melrero.main.posts

import kotlinx.coroutines.flow.collectLatest
import ru.melrero.domain.profile.RecommendedFriend

internal suspend fun PostsFragment.acceptRecommendedFriend(friend: RecommendedFriend) {
    viewModel.acceptFriend(friend).collectLatest { success ->
        if (success)
            friendsAdapter.addUserToFriends(friend)
    }
}
