/*
 * Turns a location result into screen updates. A found location goes to
 * updateLocationPermissionState. An exception or an empty result is reported as a failure: it
 * shows a timeout or provider message and moves a Choice state's permission process to its error
 * state.
 */
package ru.melrero.address_selector

import android.location.Location

import common.library.android.string.rString
import java.util.concurrent.TimeoutException

import ru.melrero.R

internal suspend fun AddressSelectorFragment.handleLocationResult(
    result: Result<Pair<Location, Double>>
) {
    val exception = result.exceptionOrNull()
    if (exception != null) {
        reportLocationFailure(exception)
    } else {
        val location = result.getOrNull()?.first
        if (location != null) {
            updateLocationPermissionState(location)
        } else {
            // A success that carries no location is reported as a timeout.
            reportLocationFailure(TimeoutException())
        }
    }
}

private fun AddressSelectorFragment.reportLocationFailure(e: Throwable) {
    if (e is TimeoutException) {
        messageDisplay.showMessage(R.string.onboarding_location_auto_timeout.rString)
    } else {
        messageDisplay.showMessage(R.string.onboarding_location_auto_provider_error.rString)
    }
    state.agent.send {
        when (it) {
            is AddressSelectorState.Choice -> it.updateLocationPermissionsState(
                ProcessToErrorState
            )
            
            else                           -> it
        }
    }
}
