/*
 * Groups the inputs for registering through a social network. These are the profile fields,
 * location choices and consent flags, plus a nested record of the remote sign-in.
 */
package ru.melrero.registration_social_network

import common.library.core.email.Email
import common.library.core.location.GeoPoint
import java.time.ZonedDateTime
import ru.melrero.domain.common.Location

data class SocialNetworkRegistrationRequestParams(
    val name: String,
    val surname: String,
    val birthdate: ZonedDateTime,
    val email: Email?,
    val country: Location,
    val city: Location?,
    val remoteAuth: RemoteAuthParams,
    val settlement: GeoPoint.Coordinates?,
    val isReceiveNewsletters: Boolean,
    val isUnderage: Boolean
){
    /**
     * Keeps the remote account identifiers apart from the profile data. Of its fields, only the
     * token may be null.
     */
    data class RemoteAuthParams(
        val remoteId: String,
        val remoteToken: String?,
        val type: String,
        val emailConfirmed: Boolean,
    )
}
