/*
 * Builds navigation actions for the center sign-up screen: one local action to the center map, and
 * two public-profile actions taken from the shared main navigation graph.
 */
package ru.melrero.main.home.centers.details.sign_up_service

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means only the companion functions are used.
 */
class CenterSignUpFragmentDirections private constructor() {
  companion object {
    fun mainDobroCenterSignUpToMainDobroCenterMap(): NavDirections =
        ActionOnlyNavDirections(R.id.main__dobro_center_sign_up_to_main__dobro_center_map)

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
