/*
 * Narrows a state flow to Processing states; each collect call subscribes upstream through a fresh
 * ProcessingObserveWhenCollector, so filtering starts only when collected.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingObserveWhenFlow(
    private val upstream: Flow<EventsMapState>
) : Flow<EventsMapState> {
    override suspend fun collect(collector: FlowCollector<EventsMapState>) {
        upstream.collect(ProcessingObserveWhenCollector(collector))

    }

}
