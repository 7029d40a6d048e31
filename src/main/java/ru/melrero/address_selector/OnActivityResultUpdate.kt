/*
 * Refreshes the permission part of the selector state after returning from another activity. It
 * reads the actual grant status of every location permission and feeds it to handleResponse as if
 * it were a permission result. States other than Choice, and permission states other than
 * PermissionsCheck, come back unchanged.
 */
package ru.melrero.address_selector

import androidx.core.content.ContextCompat
import common.library.android.permissions.checkPermissionManager
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Takes and returns Any, so it can serve as a mapper over any state value.
 */
internal fun AddressSelectorFragment.updateOnActivityResult(state: Any): Any =
    when (state) {
        is AddressSelectorState.Choice -> {
            state.updateLocationPermissionsState { locationPermissionState ->
                when (locationPermissionState) {
                    is LocationPermissionState.PermissionsCheck -> {
                        locationPermissionState.updatePermissionsState { permissionState ->
                            permissionState.handleResponse(
                                checkPermissionManager,
                                LocationPermissionState.Idle.locationPermissions.toTypedArray(),
                                LocationPermissionState.Idle.locationPermissions.map {
                                    // Yields one status per permission, in the same order as the
                                    // permissions array, so the two arrays passed to
                                    // handleResponse line up by index.
                                    ContextCompat.checkSelfPermission(
                                        requireActivity(),
                                        it
                                    )
                                }.toIntArray(),
                            )
                        }
                    }
                    else -> locationPermissionState
                }
            }
        }
        else -> state
    }
