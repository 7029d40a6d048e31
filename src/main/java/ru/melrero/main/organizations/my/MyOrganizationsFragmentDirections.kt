/*
 * Supplies this screen's navigation directions by delegating both factories to
 * MainNavigationDirections, so callers get the shared graph's NavDirections.
 */
package ru.melrero.main.organizations.my

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

/**
 * The private constructor leaves only the companion factories usable.
 */
class MyOrganizationsFragmentDirections private constructor() {

    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }

}
