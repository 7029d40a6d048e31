/*
 * Holds one address as received from the API: names, administrative parts, FIAS and KLADR
 * identifiers and map coordinates. Beyond the data-class equality over every field, it offers two
 * looser checks. Identity equality looks only at coordinates. Content equality and its hash cover
 * a fixed subset of fields.
 */
package ru.melrero.api.global

import common.library.core.EqualityComparable
import common.library.core.EqualityContentComparable
import common.library.core.location.GeoPoint
import ru.melrero.domain.FiasId
import java.util.Objects

data class AddressResponse(
    val name: String,
    val fullName: String,
    val country: String?,
    val countryISO: String?,
    val municipality: String?,
    val settlementCode: String?,
    val municipalityCode: String?,
    val cityAlternative: String?,
    val flat: String?,
    val house: String?,
    val street: String?,
    val region: String?,
    val coordinates: GeoPoint.Coordinates,
    val settlement: String?,
    val fiasId: FiasId?,
    val cityFiasId: FiasId?,
    val streetFiasId: FiasId?,
    val regionKladrId: String?
) : EqualityComparable<AddressResponse?>,
        EqualityContentComparable<AddressResponse?> {

    // Two addresses are considered the same entity when their coordinates match.
    override fun equalTo(other: AddressResponse?): Boolean {
        return if (other == null) false
        else coordinates == other.coordinates
    }

    /**
     * Two addresses match here when fifteen fields are equal, coordinates first; municipality,
     * municipalityCode and cityAlternative are never compared, so addresses differing only in
     * those count as content-equal. A null argument always gives false.
     */
    override fun contentEqualTo(other: AddressResponse?): Boolean {
        return if (other == null) false
        else coordinates == other.coordinates &&
                name == other.name &&
                fullName == other.fullName &&
                settlement == other.settlement &&
                settlementCode == other.settlementCode &&
                fiasId == other.fiasId &&
                country == other.country &&
                countryISO == other.countryISO &&
                flat == other.flat &&
                house == other.house &&
                street == other.street &&
                region == other.region &&
                cityFiasId == other.cityFiasId &&
                streetFiasId == other.streetFiasId &&
                regionKladrId == other.regionKladrId
    }

    /**
     * Hashes exactly the fifteen fields that contentEqualTo compares, so two content-equal
     * addresses always get the same content hash.
     */
    override fun contentHashCode(): Int =
        Objects.hash(
            name,
            fullName,
            coordinates,
            settlement,
            settlementCode,
            fiasId,
            country,
            countryISO,
            flat,
            house,
            street,
            region,
            cityFiasId,
            streetFiasId,
            regionKladrId
        )
}
