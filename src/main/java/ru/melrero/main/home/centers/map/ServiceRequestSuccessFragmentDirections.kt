/*
 * Provides the success screen's navigation actions, both forwarded to the global
 * MainNavigationDirections; the private constructor permits only companion calls.
 */
package ru.melrero.main.home.centers.map

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

internal class ServiceRequestSuccessFragmentDirections private constructor() {
  companion object {
    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
