/*
 * Bundles the values gathered for a registration request: credentials, name, birthdate, optional
 * address and settlement details, and two flags.
 */
package ru.melrero.registration

import common.library.core.location.GeoPoint
import java.time.ZonedDateTime

/**
 * Name, surname, birthdate, email and password are required. Each address field is nullable and
 * can be absent on its own.
 */
data class RegistrationRequestParams(
        val name: String,
        val surname: String,
        val birthdate: ZonedDateTime,
        val email: String,
        val password: String,
        val settlement: GeoPoint.Coordinates?,
        val settlementCode: String?,
        val title: String?,
        val country: String?,
        val countryISO: String?,
        val municipality: String?,
        val municipalityCode: String?,
        val cityAlternative: String?,
        val flat: String?,
        val house: String?,
        val street: String?,
        val region: String?,
        val isReceiveNewsletters: Boolean,
        val isRussian: Boolean
)
