/*
 * Navigation entry points from the pick-address screen; both take no arguments and delegate to
 * MainNavigationDirections.
 */
package ru.melrero.map.pickAddress

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

/**
 * The private constructor means only the companion functions are used.
 */
public class PickAddressFragmentDirections private constructor() {
  public companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
