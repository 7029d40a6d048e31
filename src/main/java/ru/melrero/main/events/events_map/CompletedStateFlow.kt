/*
 * Narrows a flow of EventsMapState to its Completed values, forwarding each one as the upstream
 * emits it.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedStateFlow(
    private val upstream: Flow<EventsMapState>,
) : Flow<EventsMapState.Completed> {

    override suspend fun collect(collector: FlowCollector<EventsMapState.Completed>) {
        upstream.collect { state ->
            if (state is EventsMapState.Completed) {
                collector.emit(state)
            }
        }
    }
}
