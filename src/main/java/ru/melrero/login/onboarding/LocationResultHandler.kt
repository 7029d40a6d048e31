/*
 * Consumes one location result. A found location goes to the fragment's permission-state update.
 * An exception or a missing location shows a message and moves a Process permission state to
 * error. The Double in the pair is not read here.
 */
package ru.melrero.login.onboarding

import android.location.Location
import common.library.android.string.rString
import java.util.concurrent.TimeoutException
import ru.melrero.R

internal class LocationResultHandler(
    private val fragment: OnboardingLocationFragment,
) : suspend (Result<Pair<Location?, Double>>) -> Unit {
    override suspend fun invoke(result: Result<Pair<Location?, Double>>) {
        val exception = result.exceptionOrNull()
        if (exception != null) {
            onFailure(exception)
        } else {
            // A successful result with a null Location counts as a timeout, so the user sees the
            // timeout message.
            result.getOrThrow().first?.let { location ->
                fragment.updateLocationPermissionState(location)
            } ?: run {
                onFailure(TimeoutException())
            }
        }
    }

    private fun onFailure(throwable: Throwable) {
        // Only a TimeoutException picks the timeout text, and any other exception gets the
        // provider error text.
        if (throwable is TimeoutException) {
            fragment.messageDisplay.showMessage(
                R.string.onboarding_location_auto_timeout.rString
            )
        } else {
            fragment.messageDisplay.showMessage(
                R.string.onboarding_location_auto_provider_error.rString
            )
        }
        // The state changes only when it is Input and its permission state is still Process. Every
        // other state is passed through unchanged.
        fragment.state.agent.send {
            if (it is OnboardingLocationState.Input) {
                it.updateLocationPermissionsState { locationPermissionsState ->
                    if (locationPermissionsState is LocationPermissionState.Process) {
                        locationPermissionsState.error()
                    } else {
                        locationPermissionsState
                    }
                }
            } else {
                it
            }
        }
    }
}
