/*
 * Gives navigation directions for the organizers search screen, both delegating to the main
 * navigation graph's public-profile actions.
 */
package ru.melrero.main.search.organizers

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class OrganizersSearchFragmentDirections private constructor() {
  companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
