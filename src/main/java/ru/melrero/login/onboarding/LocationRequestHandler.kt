/*
 * Maps a Process permission state to the provider's current-location flow, without reading that
 * state's fields. Each result carries an optional Location paired with a Double.
 */
package ru.melrero.login.onboarding

import android.location.Location
import kotlin.Pair
import kotlinx.coroutines.flow.Flow

internal class LocationRequestHandler(
    private val fragment: OnboardingLocationFragment,
) : suspend (LocationPermissionState.Process) -> Flow<Result<Pair<Location?, Double>>> {
    override suspend fun invoke(
        process: LocationPermissionState.Process
    ): Flow<Result<Pair<Location?, Double>>> {
        return fragment.userLocationProvider.requestCurrentLocation()
    }
}
