/*
 * Holds raw map-location JSON with every field nullable, for MapLocationAdapter to convert.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

internal data class MapLocationBody(
  @SerializedName("type")
  val type: String?,

  @SerializedName("id")
  val id: String?,

  @SerializedName("geometry")
  val geometry: Geometry?
) {

  /**
   * Coordinates arrive as strings, with the longitude first.
   */
  data class Geometry(
    @SerializedName("type")
    val type: String?,

    @SerializedName("coordinates")
    val coordinates: List<String>?
  )
}
