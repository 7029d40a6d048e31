/*
 * Applies a permission request result (permissions and grantResults) to a LocationPermissionState.
 * Only the PermissionsCheck state is updated, through handleResponse with the fragment's
 * checkPermissionManager. Every other state is returned as it is.
 */
package ru.melrero.main.events.events_map

import common.library.android.permissions.checkPermissionManager
import ru.melrero.login.onboarding.LocationPermissionState

internal class LocationPermissionsUpdater(
    private val fragment: EventsMapFragment,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(old: LocationPermissionState): LocationPermissionState =
        if (old is LocationPermissionState.PermissionsCheck)
            old.updatePermissionsState {
                it.handleResponse(
                    fragment.checkPermissionManager,
                    permissions,
                    grantResults
                )
            }
        else old
}
