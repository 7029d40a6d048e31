/*
 * Applies a permission request result to the screen state: for EventsMapState.Processing,
 * LocationPermissionsUpdater updates the location permission state using the returned permissions
 * and grant results, and other states pass through unchanged.
 */
package ru.melrero.main.events.events_map

internal class RequestPermissionsResultSendWhen(
    private val fragment: EventsMapFragment,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) {
    operator fun invoke(state: Any?) =
        when (state) {
            is EventsMapState.Processing ->
                state.updateLocationPermissionsState(
                    LocationPermissionsUpdater(
                        fragment,
                        permissions,
                        grantResults
                    )
                )
            else -> state
        }
}
