/*
 * Models, as immutable states, getting location permission and then coordinates. Idle checks fine
 * and coarse location together and goes to Process when both are granted, or to PermissionsCheck
 * with the not-granted state. PermissionsCheck re-evaluates through a caller-supplied action until
 * everything is granted. Process ends in Success with coordinates or in Ready, and Ready.start
 * returns to Process. Every transition returns a new state that the caller must keep.
 */
package ru.melrero.login.onboarding

import android.Manifest

import common.library.android.permissions.CheckPermissionManager
import common.library.android.permissions.PermissionsState
import common.library.core.location.GeoPoint

sealed class LocationPermissionState {
    data object Idle : LocationPermissionState() {

        val locationPermissions = setOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        fun checkPermissionsAndOpenIfGranted(
            checkPermissionManager: CheckPermissionManager
        ): LocationPermissionState {
            val state = PermissionsState.checkSelf(
                checkPermission = checkPermissionManager,
                permissions = locationPermissions
            )
            return when (state) {
                is PermissionsState.AllGranted -> Process
                is PermissionsState.NotAllGranted -> PermissionsCheck(state)
            }
        }
    }

    data class PermissionsCheck(
        val permissionsState: PermissionsState.NotAllGranted,
    ) : LocationPermissionState() {

        fun updatePermissionsState(
            action: (PermissionsState.NotAllGranted) -> PermissionsState
        ): LocationPermissionState {
            // The action gets the current not-granted state, for example to fold in a permission
            // request result, and returns the new state.
            val state = action(permissionsState)
            return when (state) {
                is PermissionsState.AllGranted -> Process
                is PermissionsState.NotAllGranted -> copy(state)
            }
        }
    }

    data object Process : LocationPermissionState() {
        fun get(
            coordinates: GeoPoint.Coordinates,
        ) = Success(coordinates = coordinates)

        /**
         * An error leads to Ready, not Idle, so a retry through start goes straight back to
         * Process without checking permissions again.
         */
        fun error() = Ready
    }

    data object Ready : LocationPermissionState() {
        fun start() = Process
    }

    data class Success(
        val coordinates: GeoPoint.Coordinates,
    ) : LocationPermissionState()
}
