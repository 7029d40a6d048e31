/*
 * Feeds a device location into the location-permission part of a Processing events map state by
 * converting its latitude and longitude into GeoPoint coordinates.
 */
package ru.melrero.main.events.events_map

import android.location.Location
import common.library.core.location.GeoPoint
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Only a Process permission state receives the coordinates. Other permission states, and any map
 * state that is not Processing, are returned unchanged.
 */
internal fun EventsMapState.updateLocationPermissionStateSendWhen(
    location: Location
) = when (this) {
    is EventsMapState.Processing -> updateLocationPermissionsState { permissionState ->
        when (permissionState) {
            is LocationPermissionState.Process -> permissionState
                .get(GeoPoint.Coordinates(location.latitude, location.longitude))
            else -> permissionState
        }
    }
    else -> this
}
