package ru.melrero.address_selector

import common.library.core.location.GeoPoint

/**
 * The user's position, the selector of the settlement lookup by coordinates.
 */
data class UserGeoCoordinates(val coordinates: GeoPoint.Coordinates)
