/*
 * Provides static routes from this dialog to the public profile screen, both delegating to
 * MainNavigationDirections; the private constructor prevents instances.
 */
package ru.melrero.main.crm.set_hours

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class CrmCantChangeStatusDialogFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
