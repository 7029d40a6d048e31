/*
 * Exposes this screen's two routes to the public profile by delegating to the shared
 * MainNavigationDirections graph; the private constructor leaves only the companion functions.
 */
package ru.melrero.main.requests.organization

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class OrganizationRequestsFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
