/*
 * Flow that passes upstream values through EventsMapFilterCollector, so its collectors receive
 * only LocationPermissionState.Process values.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsMapFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EventsMapFilterCollector(collector))
    }
}
