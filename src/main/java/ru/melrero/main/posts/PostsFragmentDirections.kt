/*
 * Holder that cannot be instantiated, whose companion functions return the main navigation graph's
 * public-profile directions so posts code can navigate without referencing
 * MainNavigationDirections.
 */
package ru.melrero.main.posts

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class PostsFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
