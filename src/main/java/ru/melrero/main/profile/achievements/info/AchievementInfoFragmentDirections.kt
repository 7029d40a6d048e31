/*
 * Navigation actions for the achievement info screen. Both delegate to global actions in
 * MainNavigationDirections.
 */
package ru.melrero.main.profile.achievements.info

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class AchievementInfoFragmentDirections private constructor() {
  companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
