/*
 * Folds a runtime permission result into the selector state. When the receiver is a Choice holding
 * a PermissionsCheck, the given permissions and grant results go to handleResponse; anything else
 * is returned as it is.
 */
package ru.melrero.address_selector

import common.library.android.permissions.checkPermissionManager
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Uses the arrays exactly as delivered, unlike updateOnActivityResult, which re-queries each grant
 * itself. The inferred return type is Any.
 */
internal fun Any.updateOnRequestPermissionsResult(
    fragment: AddressSelectorFragment,
    permissions: Array<String>,
    grantResults: IntArray
) =
    when (this) {
        is AddressSelectorState.Choice -> {
            updateLocationPermissionsState { locationPermissionState ->
                when (locationPermissionState) {
                    is LocationPermissionState.PermissionsCheck -> {
                        locationPermissionState.updatePermissionsState { permissionState ->
                            permissionState.handleResponse(
                                fragment.checkPermissionManager,
                                permissions,
                                grantResults
                            )
                        }
                    }
                    else -> locationPermissionState
                }
            }
        }
        else -> this
    }
