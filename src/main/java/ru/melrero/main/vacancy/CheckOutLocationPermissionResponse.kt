/*
 * Check-out counterpart of the check-in response step. Given a permission request's permissions
 * and grant results, it advances only a PermissionsCheck location state, through
 * CheckOutPermissionsResponse, and returns every other state as it was.
 */
package ru.melrero.main.vacancy

internal class CheckOutLocationPermissionResponse(
    private val fragment: VacancyFragment,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(locationPermissionState: LocationPermissionState): LocationPermissionState {
        // No mode is checked here; checkOutPermissionsResult pairs this class with CheckOut.
        return when (locationPermissionState) {
            is LocationPermissionState.PermissionsCheck -> {
                locationPermissionState.updatePermissionsState(
                    CheckOutPermissionsResponse(
                        fragment,
                        permissions,
                        grantResults
                    )
                )
            }
            else -> {
                // Do nothing
                locationPermissionState
            }
        }
    }
}
