/*
 * Passes only EventsMapState.Processing values on to the wrapped collector and silently drops
 * every other value.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector

class LocationsObserveWhenCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EventsMapState.Processing)
            collector.emit(value)
    }
}
