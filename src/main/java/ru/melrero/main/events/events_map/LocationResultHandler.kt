/*
 * Turns a location request result into screen updates. A present location updates the permission
 * state. A failure, or a success carrying a null location, shows a message and marks a running
 * permission process as errored.
 */
package ru.melrero.main.events.events_map

import android.location.Location
import common.library.android.string.rString
import java.util.concurrent.TimeoutException
import ru.melrero.R
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Handles [locationResult]
 */
internal infix fun EventsMapFragment.handleLocationResult(locationResult: Result<Pair<Location?, Double>>) = locationResult
	.fold(
		onSuccess = { (location, _) -> location
			?.let(::updateLocationPermissionState)
			?: showLocationFailure(TimeoutException())
		},
		onFailure = ::showLocationFailure
	)

/**
 * Shows failure message related to [t]
 */
private fun EventsMapFragment.showLocationFailure(t: Throwable) {
	// A null location arrives here as a TimeoutException, so it shows the timeout text rather than
	// the provider error.
	messageDisplay.showMessage(when (t) {
		is TimeoutException -> R.string.onboarding_location_auto_timeout.rString
		else -> R.string.onboarding_location_auto_provider_error.rString
	})
	// Only a Processing screen whose permission state is a Process changes; every other state is
	// sent back unchanged.
	state.agent.send { s ->
		when (s) {
			is EventsMapState.Processing -> s.updateLocationPermissionsState {
				when (it) {
					is LocationPermissionState.Process -> it.error()
					else -> it
				}
			}
			else -> s
		}
	}
}
