/*
 * Exposes two navigation actions toward the public profile, each returning the NavDirections built
 * by the matching MainNavigationDirections factory.
 */
package ru.melrero.reset_password

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

/**
 * The private constructor leaves only the companion factories usable.
 */
class NewPasswordFragmentDirections private constructor() {

    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
