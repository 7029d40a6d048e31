/*
 * Moves the location permission state one step when a check-in or check-out is requested, serving
 * as the update function that checkInSendWhen passes to updateLocationPermissionsState. An Idle
 * state checks permissions through the fragment's permission manager and opens the given mode if
 * they are granted. A PermissionsCheck state has its explained marks reset. A Ready state starts
 * the given mode, and any other state is left unchanged.
 */
package ru.melrero.main.vacancy

import common.library.android.permissions.checkPermissionManager

internal class CheckInPermissionUpdate(
    private val fragment: VacancyFragment,
    private val checkInMode: CheckInMode
) : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(locationPermissionState: LocationPermissionState): LocationPermissionState {
        return when (locationPermissionState) {
            is LocationPermissionState.Idle -> {
                locationPermissionState.checkPermissionsAndOpenIfGranted(
                    fragment.checkPermissionManager,
                    checkInMode
                )
            }
            is LocationPermissionState.PermissionsCheck -> {
                locationPermissionState.updatePermissionsState(
                    ResetExplainedPermissions
                )
            }
            is LocationPermissionState.Ready -> {
                locationPermissionState.start(checkInMode)
            }
            else -> {
                // do nothing;
                locationPermissionState
            }
        }
    }
}
