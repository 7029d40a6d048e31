/*
 * Applies a permission-request result to the onboarding state inside an agent send, where only
 * Input is updated, through RequestPermissionsResultUpdate.
 */
package ru.melrero.login.onboarding

// Feeds the permissions request results into the agent loop.
internal fun requestPermissionsResultSendWhen(
    value: Any?,
    fragment: OnboardingLocationFragment,
    permissions: Array<String>,
    grantResults: IntArray,
): Any? =
    if (value is OnboardingLocationState.Input) {
        value.updateLocationPermissionsState(
            RequestPermissionsResultUpdate(
                fragment = fragment,
                permissions = permissions,
                grantResults = grantResults
            )
        )
    } else {
        // Any other value, including null, is returned as is.
        value
    }
