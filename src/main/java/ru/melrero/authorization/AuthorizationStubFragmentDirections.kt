/*
 * Forwards the stub's public-profile navigation actions to the shared MainNavigationDirections.
 * The private constructor leaves only the companion functions usable.
 */
package ru.melrero.authorization

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class AuthorizationStubFragmentDirections private constructor() {

    companion object {
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
