/*
 * Suspend callback that sets the registration perform button's enabled flag to each boolean it
 * receives.
 */
package ru.melrero.registration_social_network

class PerformEnabledUpdater(
        private val fragment: SocialNetworkRegistrationFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        fragment.binding.socialNetworkRegistrationPerform.isEnabled = enabled
    }
}
