/*
 * Navigation directions available from the marathon popup, each delegating to the matching global
 * action in MainNavigationDirections; the private constructor leaves only the companion functions
 * usable.
 */
package ru.melrero.popups.marathon

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

@Suppress("ClassName", "RedundantVisibilityModifier")
public class MarathonPopupFragmentDirections private constructor() {
  public companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
