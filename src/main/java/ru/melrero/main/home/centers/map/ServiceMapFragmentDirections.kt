/*
 * Exposes the navigation actions available from the service map screen. One local action leads to
 * the success destination, and two global actions are forwarded to MainNavigationDirections. The
 * private constructor leaves only the companion functions callable.
 */
package ru.melrero.main.home.centers.map

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

internal class ServiceMapFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries no arguments to the destination.
     */
    public fun mainDobroCenterMapToMainDobroCenterSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.main__dobro_center_map_to_main__dobro_center_success)

    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
