/*
 * Navigation actions for the become-organizer screen. Two are local actions built as
 * ActionOnlyNavDirections, which carry only an action id and no arguments. Two delegate to global
 * actions in MainNavigationDirections. The private constructor leaves the companion functions as
 * the only way to use the class.
 */
package ru.melrero.main.profile.becomeOrganizator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class BecomeOrganizerFragmentDirections private constructor() {
  companion object {
    public fun actionBecomeOrganizerFragmentToEsiaRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_becomeOrganizerFragment_to_esiaRequestFragment)

    public fun actionBecomeOrganizerFragmentToCreateOrganizationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_becomeOrganizerFragment_to_createOrganizationFragment)

    /**
     * This returns the global action unchanged, so the same destination can be reached from any
     * screen that exposes it.
     */
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
