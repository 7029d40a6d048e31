/*
 * Registers a user from social-network sign-in data, taking profile fields from the request params
 * and preferences from userSettings, and falling back to the IP-detected settlement's coordinates
 * when no city was chosen.
 */
package ru.melrero.registration_social_network

import common.library.core.collection.orEmptySet
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.createUserFromSocialNetworkData
import ru.melrero.domain.SettlementExtended

suspend fun SocialNetworkRegistrationFragment.registerFromCurrentSettlement(
    params: SocialNetworkRegistrationRequestParams
) {
    val overview = api.overview()
    // Fetched before and outside safeRun, even when params.city is set, so its errors are not
    // routed to NestedUnderageErrorHandler.
    val currentSettlement = overview.getCurrentSettlementByIp()

    // Failures of the registration call go to NestedUnderageErrorHandler, built with this fragment
    // and the same params.
    safeRun(onError = NestedUnderageErrorHandler(this, params)) {
        api.overview().createUserFromSocialNetworkData(
            firstName = params.name,
            lastName = params.surname,
            email = params.email.toString(),
            birthdate = params.birthdate,
            settlement = params.city?.coordinates ?: currentSettlement.coordinates,
            settlementExtended = SettlementExtended.restore(
                title = params.city?.title,
                // Only the first two characters of the region are sent
                region = params.city?.region?.take(2),
                municipality = params.city?.municipality,
                municipalityCode = params.city?.municipalityCode,
                settlement = params.city?.cityAlternative,
                street = params.city?.street,
                house = params.city?.house,
                flat = params.city?.flat,
                country = params.city?.countryISO,
                x = params.city?.coordinates?.longitude,
                y = params.city?.coordinates?.latitude
            ),
            socialType = params.remoteAuth.type,
            remoteId = params.remoteAuth.remoteId,
            emailConfirmed = params.remoteAuth.emailConfirmed,
            categories = userSettings.categories.orEmptySet(),
            hasMedicalHistory = userSettings.hasMedicalHistory,
            hasDriverLicense = userSettings.hasDriverLicence,
            receiveNewsletters = params.isReceiveNewsletters
        )
    }
}
