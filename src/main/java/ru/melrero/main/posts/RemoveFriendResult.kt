/*
 * Removes the given friend from friendsAdapter once a removal result arrives.
 */
package ru.melrero.main.posts

import ru.melrero.domain.profile.RecommendedFriend

internal suspend fun PostsFragment.removeFriendResult(friend: RecommendedFriend, result: Boolean) {
    // Skipped once the fragment is detached, when isAdded is false.
    if (isAdded) {
        friendsAdapter.removeUserFromFriends(friend)
    }
}
