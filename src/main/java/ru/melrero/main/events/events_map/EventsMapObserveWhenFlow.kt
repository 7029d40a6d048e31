/*
 * Flow whose collectors see only the EventsMapState.Processing values of upstream, filtered
 * through EventsMapObserveWhenCollector, and nothing else.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsMapObserveWhenFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EventsMapObserveWhenCollector(collector))
    }
}
