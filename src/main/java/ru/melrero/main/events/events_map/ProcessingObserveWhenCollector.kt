/*
 * Forwards only EventsMapState.Processing values to the wrapped collector; any other state is
 * dropped without notice.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector

class ProcessingObserveWhenCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EventsMapState.Processing)
            collector.emit(value)
    }
}
