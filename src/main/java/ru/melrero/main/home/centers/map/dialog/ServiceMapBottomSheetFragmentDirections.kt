/*
 * Lists the navigation actions available from this dialog, and both profile actions are passed on
 * unchanged to MainNavigationDirections.
 */
package ru.melrero.main.home.centers.map.dialog

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

/**
 * Never instantiated; callers use only the companion functions.
 */
public class ServiceMapBottomSheetFragmentDirections private constructor() {
  public companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
