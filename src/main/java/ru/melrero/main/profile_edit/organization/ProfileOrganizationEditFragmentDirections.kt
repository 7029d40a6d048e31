/*
 * Gives this fragment its navigation routes by forwarding each call to MainNavigationDirections;
 * the private constructor leaves only the companion functions usable.
 */
package ru.melrero.main.profile_edit.organization

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class ProfileOrganizationEditFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
