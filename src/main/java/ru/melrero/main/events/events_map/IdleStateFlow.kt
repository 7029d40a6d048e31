/*
 * Wraps the upstream collection and re-emits only Idle values to the downstream collector.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Custom Flow that filters idle state */
private class IdleStateFlow(private val upstream: Flow<EventsMapState>) :
    Flow<EventsMapState.Idle> {

    override suspend fun collect(collector: FlowCollector<EventsMapState.Idle>) {
        upstream.collect {
            // Other states are skipped without buffering, and Idle values keep their upstream
            // order.
            if (it is EventsMapState.Idle)
                collector.emit(it)
        }
    }
}
