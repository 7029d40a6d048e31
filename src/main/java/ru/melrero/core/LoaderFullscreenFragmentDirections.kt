/*
 * Navigation directions for the loader screen. Both factories delegate to
 * MainNavigationDirections, and the private constructor leaves only the companion functions
 * usable.
 */
package ru.melrero.core

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class LoaderFullscreenFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
