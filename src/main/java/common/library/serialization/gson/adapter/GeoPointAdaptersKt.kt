/*
 * Exposes the array-form coordinates adapter through the Coordinates companion.
 */
package common.library.serialization.gson.adapter

import common.library.core.location.GeoPoint

fun GeoPoint.Coordinates.Companion.gsonAsArrayAdapter(): JsonAdapter<GeoPoint.Coordinates> =
  GeoPointCoordinatesAsArrayAdapter
