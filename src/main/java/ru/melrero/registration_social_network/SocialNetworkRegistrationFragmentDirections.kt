/*
 * Supplies the navigation actions that lead out of the social-network registration screen, for use
 * with a Navigation component NavController. Each companion function returns NavDirections. Four
 * wrap a screen-specific action id in ActionOnlyNavDirections, which carries no arguments. The
 * other two delegate to MainNavigationDirections.
 */
package ru.melrero.registration_social_network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor blocks instantiation, so callers reach the actions only through the
 * companion functions.
 */
class SocialNetworkRegistrationFragmentDirections private constructor() {

    companion object {

        public fun mainSocialNetworkRegistrationToRegistrationUnderageRegistration(
        ): NavDirections =
            ActionOnlyNavDirections(R.id.main__social_network_registration__to__registration__underage_registration)

        public fun mainSocialNetworkRegistrationToCheckEmail(): NavDirections =
            ActionOnlyNavDirections(R.id.main__social_network_registration__to__check_email)

        public fun mainSocialNetworkRegistrationToMainOverview(): NavDirections =
            ActionOnlyNavDirections(R.id.main__social_network_registration__to__main__overview)

        public fun mainSocialNetworkRegistrationToAuthorization(): NavDirections =
            ActionOnlyNavDirections(R.id.main__social_network_registration__to__authorization)

        /**
         * Both public-profile actions reuse the shared graph-level directions instead of an id
         * owned by this screen.
         */
        public fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        public fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
