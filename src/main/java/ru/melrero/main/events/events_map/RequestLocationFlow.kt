package ru.melrero.main.events.events_map

import android.location.Location
import kotlinx.coroutines.flow.Flow
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Requests the current user location for the given location permission [process]
 */
internal fun EventsMapFragment.requestLocationFlow(process: LocationPermissionState.Process): Flow<Result<Pair<Location, Double>>> {
		// The process is not read here; the result comes only from the provider.
		return userLocationProvider.requestCurrentLocation()
}
