/*
 * Sets the country on an Input state through inputCountry, and other states pass through
 * unchanged.
 */
package ru.melrero.registration_social_network

import ru.melrero.domain.common.Location

internal fun SocialNetworkRegistrationState.applyCountry(location: Location) =
        if (this is SocialNetworkRegistrationState.Input) inputCountry(location) else this
