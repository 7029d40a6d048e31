/*
 * Holds a location as returned by the API and turns it into the domain Location by copying each
 * field by name, with no conversion.
 */
package ru.melrero.api.common.dto

import common.library.core.location.GeoPoint
import ru.melrero.domain.FiasId
import ru.melrero.domain.common.Location

/**
 * Callers must pass only title, rawTitle, settlement, settlementCode and coordinates. Every other
 * field defaults to null, so a response built from those five alone maps to a Location with no
 * address parts.
 */
data class LocationResponse(
    val title: String,
    val rawTitle: String?,
    val settlement: String?,
    val settlementCode: String?,
    val coordinates: GeoPoint.Coordinates,
    val country: String? = null,
    val countryISO: String? = null,
    val municipality: String? = null,
    val municipalityCode: String? = null,
    val cityAlternative: String? = null,
    val flat: String? = null,
    val house: String? = null,
    val street: String? = null,
    val region: String? = null,
    val fiasId: FiasId? = null,
    val cityFiasId: FiasId? = null,
    val streetFiasId: FiasId? = null,
    val shortName: String? = null,
)

/**
 * A field added to LocationResponse reaches Location only once it is also listed here. Null values
 * are passed through unchanged.
 */
fun LocationResponse.toDomain(): Location = Location(
    title = title,
    rawTitle = rawTitle,
    settlement = settlement,
    settlementCode = settlementCode,
    coordinates = coordinates,
    country = country,
    countryISO = countryISO,
    municipality = municipality,
    municipalityCode = municipalityCode,
    cityAlternative = cityAlternative,
    flat = flat,
    house = house,
    street = street,
    region = region,
    fiasId = fiasId,
    cityFiasId = cityFiasId,
    streetFiasId = streetFiasId,
    shortName = shortName,
)
