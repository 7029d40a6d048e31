/*
 * Turns a device Location into a transform of the location permission state. A Process state
 * receives the coordinates through get, and any other state is passed through unchanged.
 */
package ru.melrero.address_selector

import android.location.Location

import common.library.core.location.GeoPoint

import ru.melrero.login.onboarding.LocationPermissionState

internal class LocationPermissionStateUpdate(
    private val location: Location,
) : (LocationPermissionState) -> LocationPermissionState {

    override fun invoke(state: LocationPermissionState): LocationPermissionState {
        return if (state is LocationPermissionState.Process) {

            // Latitude is passed first, then longitude.
            state.get(
                GeoPoint.Coordinates(
                    location.latitude,
                    location.longitude,
                )
            )

        } else {

            state
        }

    }

}
