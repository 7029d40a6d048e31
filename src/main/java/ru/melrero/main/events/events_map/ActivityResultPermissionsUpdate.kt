/*
 * Rebuilds a not-all-granted permissions state after returning from another activity: it re-reads
 * the current grant status of every location permission and passes the names and the results to
 * handleResponse.
 */
package ru.melrero.main.events.events_map

import androidx.core.content.ContextCompat
import common.library.android.permissions.PermissionsState
import common.library.android.permissions.checkPermissionManager
import ru.melrero.login.onboarding.LocationPermissionState

internal class ActivityResultPermissionsUpdate(
    private val fragment: EventsMapFragment
) : (PermissionsState.NotAllGranted) -> PermissionsState {

    override fun invoke(notAllGranted: PermissionsState.NotAllGranted): PermissionsState =
        notAllGranted.handleResponse(
            fragment.checkPermissionManager,
            LocationPermissionState.Idle.locationPermissions.toTypedArray(),
            LocationPermissionState.Idle.locationPermissions
                .map {
                    // Each result is queried live from the activity, in the same order as the
                    // permission array, so the two arrays line up index by index.
                    ContextCompat.checkSelfPermission(
                        fragment.requireActivity(),
                        it
                    )
                }
                .toIntArray()
        )
}
