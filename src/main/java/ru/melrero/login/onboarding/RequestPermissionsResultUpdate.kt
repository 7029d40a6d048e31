/*
 * Forms the middle layer of the result update: it picks the PermissionsCheck sub-state and hands
 * the request arrays on to PermissionsResultHandler.
 */
package ru.melrero.login.onboarding

/**
 * Holds the request's arrays so they can be applied when the function is invoked.
 */
internal class RequestPermissionsResultUpdate(
    private val fragment: OnboardingLocationFragment,
    private val permissions: Array<String>,
    private val grantResults: IntArray,
) : (LocationPermissionState) -> LocationPermissionState {
    override fun invoke(locationPermissionState: LocationPermissionState) =
        if (locationPermissionState is LocationPermissionState.PermissionsCheck) {
            locationPermissionState.updatePermissionsState(
                PermissionsResultHandler(
                    fragment = fragment,
                    permissions = permissions,
                    grantResults = grantResults
                )
            )
        } else {
            // Sub-states other than PermissionsCheck come back unchanged.
            locationPermissionState
        }
}
