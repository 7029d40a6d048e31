/*
 * When invoked with a Process state, asks the fragment's location provider for the current
 * location and returns that call's result.
 */
package ru.melrero.main.events

import ru.melrero.login.onboarding.LocationPermissionState

internal class CurrentLocationRequester(private val fragment: EventsFragment) {
    suspend operator fun invoke(it: LocationPermissionState.Process) =
        fragment.userLocationProvider.requestCurrentLocation()
}
