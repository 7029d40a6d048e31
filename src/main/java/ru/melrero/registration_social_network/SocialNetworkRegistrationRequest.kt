/*
 * Holds the registration data taken from a social-network sign-in. Email, birth date and remote
 * token may be null; the other fields are required.
 */
package ru.melrero.registration_social_network

import java.time.ZonedDateTime

data class SocialNetworkRegistrationRequest(
    val firstName: String,
    val lastName: String,
    val email: String?,
    val birthDate: ZonedDateTime?,
    val remoteId: String,
    val type: String,
    val emailConfirmed: Boolean,
    val remoteToken: String?
)
