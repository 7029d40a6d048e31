/*
 * Builds the navigation directions for the centers screen. Each function wraps a fixed action id
 * in an ActionOnlyNavDirections, which carries no arguments, so a caller can pass the result
 * straight to a NavController. The last two reuse directions declared on the app-wide
 * MainNavigationDirections instead of local action ids.
 */
package ru.melrero.main.home.centers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion object's functions as the only way to use this
 * class.
 */
class CentersFragmentDirections private constructor() {
  companion object {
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

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
