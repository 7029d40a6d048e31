/*
 * Maps address JSON for Gson. The short and full address strings are at the top level, and the
 * structured parts are under data. Each property is bound by its SerializedName key, not by its
 * Kotlin name.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

import ru.melrero.domain.FiasId

/**
 * AddressAdapter uses name and fullName as the short and full address strings and takes every
 * other part from data.
 */
internal data class AddressBody(
    @SerializedName("value")
    val name: String,
    @SerializedName("unrestricted_value")
    val fullName: String,
    @SerializedName("data")
    val data: Data,
) {
    /**
     * All fields except the coordinates are nullable. settlementCode is bound to kladr_id, and
     * region is bound to region_kladr_id. AddressAdapter reads region_kladr_id and city_kladr_id
     * again from the raw tree.
     */
    internal data class Data(
        @SerializedName("country_iso_code")
        val countryISO: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("area_with_type")
        val municipality: String?,
        @SerializedName("kladr_id")
        val settlementCode: String?,
        @SerializedName("area_kladr_id")
        val municipalityCode: String?,
        @SerializedName("city_with_type")
        val cityAlternative: String?,
        @SerializedName("flat")
        val flat: String?,
        @SerializedName("house")
        val house: String?,
        @SerializedName("street")
        val street: String?,
        @SerializedName("region_kladr_id")
        val region: String?,
        @SerializedName("geo_lat")
        val lat: Double,
        @SerializedName("geo_lon")
        val lon: Double,
        @SerializedName("settlement")
        val settlement: String?,
        @SerializedName("city")
        val city: String?,

        @SerializedName("fias_id")
        val fiasId: FiasId?,
        @SerializedName("city_fias_id")
        val cityFiasId: FiasId?,
        @SerializedName("street_fias_id")
        val streetFiasId: FiasId?,
        @SerializedName("region_fias_id")
        val regionFiasId: FiasId?,
    )
}
