/*
 * Feeds a device location fix into the onboarding state. Only an Input whose permission state is
 * Process is converted by calling get with the fix's latitude and longitude. Every other state is
 * returned unchanged.
 */
package ru.melrero.login.onboarding

import android.location.Location

import common.library.core.location.GeoPoint

fun OnboardingLocationState.updateLocationPermissionStateSendWhen(
    location: Location
) : OnboardingLocationState {
    return if (this is OnboardingLocationState.Input) {
        this.updateLocationPermissionsState {
            if (it is LocationPermissionState.Process) {
                it.get(
                    GeoPoint.Coordinates(
                        location.latitude,
                        location.longitude,
                    ),
                )
            } else it
        }
    } else this
}
