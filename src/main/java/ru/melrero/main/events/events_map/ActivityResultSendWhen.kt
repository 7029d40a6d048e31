/*
 * Transforms screen state: only EventsMapState.Processing gets its location permission state
 * updated through ActivityResultLocationUpdate, and other values come back unchanged.
 */
package ru.melrero.main.events.events_map

internal class ActivityResultSendWhen(
    private val fragment: EventsMapFragment
) {
    operator fun invoke(state: Any?) =
        when (state) {
            is EventsMapState.Processing -> {
                state.updateLocationPermissionsState(ActivityResultLocationUpdate(fragment))
            }
            else -> state
        }
}
