/*
 * Turns a permission state that is still in Process into its error() result and returns any other
 * state unchanged.
 */
package ru.melrero.main.vacancy

internal object LocationErrorUpdate : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(updateLocationPermissionsState: LocationPermissionState): LocationPermissionState =
        with(updateLocationPermissionsState) {
            if (this is LocationPermissionState.Process) error()
            else this
        }

}
