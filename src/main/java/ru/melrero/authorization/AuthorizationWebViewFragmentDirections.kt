/*
 * Supplies navigation directions for the web view screen by delegating to the two shared actions
 * in MainNavigationDirections. Because the constructor is private, only the companion functions
 * can be used.
 */
package ru.melrero.authorization

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class AuthorizationWebViewFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
