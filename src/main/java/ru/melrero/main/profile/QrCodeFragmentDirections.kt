/*
 * Gives this screen two navigation actions to the public profile, each delegating to the main
 * navigation graph's directions; the private constructor leaves only the companion functions
 * usable.
 */
package ru.melrero.main.profile

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class QrCodeFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
