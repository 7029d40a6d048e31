/*
 * Maps a location permission state to its error form: a Process becomes its error() result, and
 * any other state is returned unchanged.
 */
package ru.melrero.address_selector

import ru.melrero.login.onboarding.LocationPermissionState

internal object ProcessToErrorState : (LocationPermissionState) -> LocationPermissionState {
    
    override fun invoke(it: LocationPermissionState): LocationPermissionState {
        return when (it) {
            is LocationPermissionState.Process -> it.error()
            else -> it
        }
    }
}
