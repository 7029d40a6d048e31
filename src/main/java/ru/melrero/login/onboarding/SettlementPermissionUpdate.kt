/*
 * Steps the location-permission sub-state one stage forward each time it is invoked, for
 * settlementSendWhen to apply inside an Input state.
 */
package ru.melrero.login.onboarding

import common.library.android.permissions.checkPermissionManager

// Idle -> check permissions (and open if granted); PermissionsCheck -> reset the explained marks;
// Ready -> start; otherwise unchanged.
internal class SettlementPermissionUpdate(
    private val fragment: OnboardingLocationFragment,
) : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(locationPermissionState: LocationPermissionState) =
        if (locationPermissionState is LocationPermissionState.Idle) {
            locationPermissionState.checkPermissionsAndOpenIfGranted(
                checkPermissionManager = fragment.checkPermissionManager
            )
        } else if (locationPermissionState is LocationPermissionState.PermissionsCheck) {
            // Clearing the explained marks means a repeated attempt shows the explanation dialog
            // again before the next request, instead of requesting again at once.
            locationPermissionState.updatePermissionsState(ResetExplainedPermissions)
        } else if (locationPermissionState is LocationPermissionState.Ready) {
            locationPermissionState.start()
        } else {
            locationPermissionState
        }
}
