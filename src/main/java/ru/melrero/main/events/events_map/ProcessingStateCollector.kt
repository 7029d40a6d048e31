/*
 * Forwards only EventsMapState.Processing values to the downstream collector and drops any other
 * value, null included.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector

class ProcessingStateCollector<T>(
    private val downstream: FlowCollector<EventsMapState.Processing>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EventsMapState.Processing) downstream.emit(value)
    }
}
