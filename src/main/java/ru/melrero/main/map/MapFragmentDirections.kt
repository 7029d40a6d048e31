/*
 * Gives the map screen navigation directions to the public profile screen by delegating both
 * builders to MainNavigationDirections.
 */
package ru.melrero.main.map

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class MapFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
