/*
 * Copies an input state's country into the registration country field, writing an empty string
 * when the country is null.
 */
package ru.melrero.registration_social_network

class SetCountryAction(
        private val fragment: SocialNetworkRegistrationFragment
) : suspend (SocialNetworkRegistrationState.Input) -> Unit {
    override suspend fun invoke(input: SocialNetworkRegistrationState.Input) {
        fragment.binding.socialNetworkRegistrationCountry.setText(input.country.country ?: "")
    }
}
