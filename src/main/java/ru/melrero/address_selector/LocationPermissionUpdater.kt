/*
 * Advances the location permission state by one step and can be passed as an update function. Idle
 * checks permissions with the fragment's permission manager, PermissionsCheck resets its explained
 * flag, and Ready starts. Any other state is returned as is.
 */
package ru.melrero.address_selector

import common.library.android.permissions.checkPermissionManager
import ru.melrero.login.onboarding.LocationPermissionState

internal class LocationPermissionUpdater(
    private val fragment: AddressSelectorFragment,
) : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(oldState: LocationPermissionState): LocationPermissionState =
        when (oldState) {
            is LocationPermissionState.Idle -> {
                oldState.checkPermissionsAndOpenIfGranted(fragment.checkPermissionManager)
            }
            is LocationPermissionState.PermissionsCheck ->
                oldState.updatePermissionsState { it.resetExplained() }
            is LocationPermissionState.Ready -> oldState.start()
            else -> oldState
        }
}
