/*
 * Offers navigation actions from the award popup to the public profile screen, with both builders
 * delegating to the main navigation graph's directions.
 */
package ru.melrero.popups.awards

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class InternationalAwardSeason6FragmentDirections private constructor() {
  companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
