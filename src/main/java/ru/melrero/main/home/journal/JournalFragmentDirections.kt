/*
 * Gives the journal screen navigation directions to the public profile screen by delegating both
 * builders to the shared MainNavigationDirections.
 */
package ru.melrero.main.home.journal

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class JournalFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
