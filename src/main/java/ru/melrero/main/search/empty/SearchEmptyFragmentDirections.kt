/*
 * Exposes this screen's navigation actions, both forwarding to the app-wide
 * MainNavigationDirections; the private constructor leaves the companion as the only entry point.
 */
package ru.melrero.main.search.empty

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class SearchEmptyFragmentDirections private constructor() {
  companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
