/*
 * Applies a runtime permission result to the check-in location permission state. Only a
 * PermissionsCheck state is advanced, by passing the stored permissions and grant results to
 * CheckInPermissionsResponse inside updatePermissionsState. Every other location state is returned
 * as the same instance.
 */
package ru.melrero.main.vacancy

internal class CheckInLocationPermissionResponse(
    private val fragment: VacancyFragment,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(locationPermissionState: LocationPermissionState): LocationPermissionState {
        return when (locationPermissionState) {
            is LocationPermissionState.PermissionsCheck -> {
                locationPermissionState.updatePermissionsState(
                    CheckInPermissionsResponse(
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
