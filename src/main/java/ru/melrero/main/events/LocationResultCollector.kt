/*
 * Handles each location lookup result for the events screen. A success that carries a location
 * updates the fragment's permission state. A failure or an empty location shows an error message
 * and moves an in-process permission state to its error form.
 */
package ru.melrero.main.events

import android.location.Location
import common.library.android.permissions.checkPermissionManager
import common.library.android.string.rString
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.login.onboarding.LocationPermissionState
import java.util.concurrent.TimeoutException

internal class LocationResultCollector(private val fragment: EventsFragment) :
    FlowCollector<Result<Pair<Location?, Double>>> {
    override suspend fun emit(value: Result<Pair<Location?, Double>>) {
        // On success, emit returns early through the let, so only a failure reaches the code below
        // with its exception. The pair's second value is not read here.
        val result = value.exceptionOrNull() ?: return value.getOrThrow().let { locationWithAccuracy ->
            if (locationWithAccuracy.first != null) {
                fragment.updateLocationPermissionState(locationWithAccuracy.first!!)
            } else {
                // No location received is treated as a timeout.
                emitOnFailure(fragment, TimeoutException())
            }
        }
        emitOnFailure(fragment, result)
    }

    private fun emitOnFailure(fragment: EventsFragment, it: Throwable) {
        // A TimeoutException, including the one created for an empty location, shows the timeout
        // text. Any other throwable shows the provider-error text.
        if (it is TimeoutException) {
            fragment.messageDisplay.showMessage(R.string.onboarding_location_auto_timeout.rString)
        } else {
            fragment.messageDisplay.showMessage(R.string.onboarding_location_auto_provider_error.rString)
        }

        fragment.viewModel.updateLocationPermissionsState(
            fragment.checkPermissionManager,
            fragment.viewModel.locationPermissionState.value.let {
                // Only a Process state is turned into its error() form. Any other current state is
                // passed back unchanged, together with the fragment's permission manager.
                if (it is LocationPermissionState.Process) it.error() else it
            },
        )
    }
}
