/*
 * Routes this screen to the public profile by returning the shared MainNavigationDirections
 * actions; the private constructor leaves only the companion functions.
 */
package ru.melrero.main.posts.onboarding

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class PostsOnboardingFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
