/*
 * Applies checkReceiveNewsletters only to an Input state; every other state is returned unchanged.
 */
package ru.melrero.registration_social_network

internal fun checkReceiveNewslettersState(state: SocialNetworkRegistrationState): SocialNetworkRegistrationState {
    return if (state is SocialNetworkRegistrationState.Input) {
        state.checkReceiveNewsletters()
    } else {
        state
    }
}
