/*
 * Navigation directions from the user profile screen, none of which carry arguments. Two use
 * action ids defined for this screen. The other two return whatever the main graph's shared
 * directions build.
 */
package ru.melrero.main.profile.user

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class UserProfileFragmentDirections private constructor() {

    public companion object {

        public fun mainProfileToMainProfileVolunteerBook(): NavDirections = ActionOnlyNavDirections(R.id.main__profile__to__main__profile___volunteer_book)

        public fun actionPublicProfileToMainEvents(): NavDirections = ActionOnlyNavDirections(R.id.action_public_profile_to__main__events)

        /**
         * The action id and any arguments come from MainNavigationDirections.
         */
        public fun toPublicProfileFragment(): NavDirections =
                MainNavigationDirections.toPublicProfileFragment()

        public fun actionToPublicProfile(): NavDirections =
                MainNavigationDirections.actionToPublicProfile()
    }
}
