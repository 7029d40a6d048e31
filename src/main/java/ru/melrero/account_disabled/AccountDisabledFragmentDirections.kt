/*
 * Gives this screen two public-profile directions, each delegating to MainNavigationDirections;
 * the private constructor leaves only the companion functions.
 */
package ru.melrero.account_disabled

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class AccountDisabledFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
