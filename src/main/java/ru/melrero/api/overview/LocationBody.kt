/*
 * Describes a location's JSON shape for Gson. Each property reads the key named in its
 * SerializedName, so renaming a property leaves the mapping unchanged.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

import ru.melrero.domain.FiasId

/**
 * Key "x" fills longitude and "y" fills latitude. These two Doubles are the only non-nullable
 * fields; every address part and FIAS id may be null.
 */
internal data class LocationBody(
  @SerializedName("title")
  val title: String?,

  @SerializedName("settlement")
  val settlement: String?,

  @SerializedName("settlementCode")
  val settlementCode: String?,

  @SerializedName("fias")
  val fias: String?,

  @SerializedName("country")
  val country: String?,

  @SerializedName("countryName")
  val countryName: String?,

  @SerializedName("countryISO")
  val countryISO: String?,

  @SerializedName("house")
  val house: String?,

  @SerializedName("flat")
  val flat: String?,

  @SerializedName("region")
  val region: String?,

  @SerializedName("city_fias_id")
  val cityFiasId: FiasId?,

  @SerializedName("street_fias_id")
  val streetFiasId: FiasId?,

  @SerializedName("street")
  val street: String?,

  @SerializedName("region_fias_id")
  val regionFiasId: FiasId?,

  @SerializedName("x")
  val longitude: Double,

  @SerializedName("y")
  val latitude: Double,

  @SerializedName("shortName")
  val shortName: String?
)
