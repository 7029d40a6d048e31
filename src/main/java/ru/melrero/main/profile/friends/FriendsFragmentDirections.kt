/*
 * Gives the friends screen its navigation actions by delegating to the shared main navigation
 * directions.
 */
package ru.melrero.main.profile.friends

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

/**
 * The private constructor leaves only the companion functions usable.
 */
class FriendsFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
