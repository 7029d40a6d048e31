/*
 * Exposes two navigation actions for the donor onboarding screen, each returning the matching
 * NavDirections from MainNavigationDirections.
 */
package ru.melrero.main.home

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class DonorOnboardingFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
