package ru.melrero.registration_social_network

import common.library.core.collection.orEmptySet
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.createUserFromSocialNetworkData
import ru.melrero.domain.SettlementExtended

/**
 * Coordinates come from the chosen city, falling back to the IP-detected settlement. With no city,
 * every cityOption field is null. Null categories are sent as an empty set.
 */
suspend fun SocialNetworkRegistrationFragment.registerFromCurrentSettlement(
    params: SocialNetworkRegistrationRequestParams
) {
    val overview = api.overview()
    // This lookup always runs, and it runs outside safeRun, so its failures bypass
    // socialNetworkErrorHandler.
    val currentSettlement = overview.getCurrentSettlementByIp()

    safeRun(errorHandler = socialNetworkErrorHandler(this, params)) {
        api.overview().createUserFromSocialNetworkData(
            name = params.name,
            surname = params.surname,
            email = params.email.toString(),
            birthdateOption = params.birthdate,
            settlementCoordinates = params.city?.coordinates ?: currentSettlement.coordinates,
            cityOption = SettlementExtended.restore(
                title = params.city?.title,
                // Only the first two characters of the region are sent
                region = params.city?.region?.take(2),
                municipality = params.city?.municipality,
                municipalityCode = params.city?.municipalityCode,
                cityAlternative = params.city?.cityAlternative,
                street = params.city?.street,
                house = params.city?.house,
                flat = params.city?.flat,
                countryISO = params.city?.countryISO,
                longitude = params.city?.coordinates?.longitude,
                latitude = params.city?.coordinates?.latitude
            ),
            networkType = params.remoteAuth.type,
            remoteId = params.remoteAuth.remoteId,
            isEmailVerified = params.remoteAuth.emailConfirmed,
            userCategories = userSettings.categories.orEmptySet(),
            userHasMedicalHistory = userSettings.hasMedicalHistory,
            userHasDriverLicence = userSettings.hasDriverLicence,
            isReceiveNewsletters = params.isReceiveNewsletters
        )
    }
}
