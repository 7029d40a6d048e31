/*
 * Gives the update dialog navigation directions by forwarding to the main graph's directions. The
 * private constructor leaves only the companion functions usable.
 */
package ru.melrero.app_update

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class AppUpdateRequestFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections {
            return MainNavigationDirections.toPublicProfileFragment()
        }

        fun actionToPublicProfile(): NavDirections {
            return MainNavigationDirections.actionToPublicProfile()
        }
    }
}
