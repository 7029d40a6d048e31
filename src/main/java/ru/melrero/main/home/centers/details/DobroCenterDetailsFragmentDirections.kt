/*
 * Supplies the navigation directions out of the service details screen: one action to the sign-up
 * screen, plus two methods that pass through directions taken from the main navigation graph.
 */
package ru.melrero.main.home.centers.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class DobroCenterDetailsFragmentDirections private constructor() {
    companion object {
        fun actionMainDobroCenterDetailsToMainDobroCenterSignUp(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__dobro_center_details_to_main__dobro_center_sign_up)
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
