/*
 * Navigation routes from this screen; both delegate to MainNavigationDirections, and the private
 * constructor leaves only the companion functions usable.
 */
package ru.melrero.main.profile_edit

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

public class ProfileUnremovableFragmentDirections private constructor() {
  public companion object {
    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
