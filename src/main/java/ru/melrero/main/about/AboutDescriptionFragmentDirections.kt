/*
 * Gives the about-description screen `NavDirections` factories: one action to the organization
 * screen, which carries no arguments, and two that delegate to `MainNavigationDirections`.
 */
package ru.melrero.main.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class AboutDescriptionFragmentDirections private constructor() {
  companion object {
    public fun actionMainAboutDescriptionToMainOrganization(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__about___description_to_main__organization)
    
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()
    
    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
