/*
 * Collector that replaces each EventsMapState.Processing value with its locationPermissionState
 * and forwards the result.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

class EventsMapMapCollector<T>(
    private val collector: FlowCollector<LocationPermissionState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not Processing makes this cast throw.
        val mapped = (value as EventsMapState.Processing).locationPermissionState
        collector.emit(mapped)
    }
}
