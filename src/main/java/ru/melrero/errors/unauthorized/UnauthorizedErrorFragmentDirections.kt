/*
 * Navigation directions for this fragment that forward to the shared MainNavigationDirections; the
 * private constructor leaves only the companion functions usable.
 */
package ru.melrero.errors.unauthorized

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class UnauthorizedErrorFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
