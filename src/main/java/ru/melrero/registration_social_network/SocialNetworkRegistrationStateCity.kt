/*
 * Sets the city on an Input state, and any other state is returned unchanged.
 */
package ru.melrero.registration_social_network

import ru.melrero.domain.common.Location

internal fun SocialNetworkRegistrationState.applyCity(location: Location) =
        if (this is SocialNetworkRegistrationState.Input) inputCity(location) else this
