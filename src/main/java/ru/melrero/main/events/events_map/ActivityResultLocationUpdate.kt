/*
 * Maps a location permission state after an activity result: only a PermissionsCheck state has its
 * permissions state updated through ActivityResultPermissionsUpdate, and any other state is
 * returned unchanged.
 */
package ru.melrero.main.events.events_map

import ru.melrero.login.onboarding.LocationPermissionState

internal class ActivityResultLocationUpdate(
    private val fragment: EventsMapFragment
) : (LocationPermissionState) -> LocationPermissionState {

    override fun invoke(locationPermissionState: LocationPermissionState): LocationPermissionState =
        when (locationPermissionState) {
            is LocationPermissionState.PermissionsCheck -> locationPermissionState.updatePermissionsState(
                ActivityResultPermissionsUpdate(fragment)
            )
            else -> locationPermissionState
        }
}
