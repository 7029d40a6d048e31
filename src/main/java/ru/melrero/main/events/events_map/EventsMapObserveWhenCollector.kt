/*
 * Collector wrapper that forwards only EventsMapState.Processing values to the wrapped collector
 * and drops all others.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector

class EventsMapObserveWhenCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EventsMapState.Processing) {
            collector.emit(value)
        }
    }
}
