/*
 * Provides the navigation directions used from the posts and centers screens hosted by
 * PostsOrDobroCenterFragment. Each factory wraps a fixed action id and passes no arguments. The
 * last two return the global actions from MainNavigationDirections instead of actions local to
 * this screen.
 */
package ru.melrero.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means the class is never created, and callers use only the companion
 * functions.
 */
class PostsOrDobroCenterFragmentDirections private constructor() {
  companion object {
    fun actionPostsToCreatePost(): NavDirections =
        ActionOnlyNavDirections(R.id.action_posts_to_create_post)

    fun mainPostsToMainSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.main__posts__to__main__search)

    fun actionMainDobroCenterToMainDobroCenterDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__dobro_center_to_main__dobro_center_details)

    fun actionMainDobroCenterToAuthorization(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__dobro_center_to_authorization)

    fun actionMainDobroCenterToMainDobroCenterMap(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__dobro_center_to_main__dobro_center_map)

    fun actionMainDobroCenterToEventsMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__dobro_center_to_events_map_fragment)

    fun actionMainDobroCenterToMainOrganization(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__dobro_center_to__main__organization)

    /**
     * Hands off to the shared navigation graph, so these actions resolve the same from any screen.
     */
    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
