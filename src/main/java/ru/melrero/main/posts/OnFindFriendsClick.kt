/*
 * Handles the find-friends click by logging one event name to two analytics managers, then opening
 * volunteer search through the posts-to-search navigation action.
 */
package ru.melrero.main.posts

import androidx.navigation.fragment.findNavController

import ru.melrero.R
import ru.melrero.main.search.SearchFragment

internal fun PostsFragment.onFindFriendsClick() {
    metricManager.sendSimpleEvent("posts_find_friends_click")
    firebaseAnalyticManager.sendSimpleEvent("posts_find_friends_click")
    SearchFragment.navigate(findNavController(), bundler)
        .toVolunteersSearch(R.id.main__posts__to__main__search)
}
