package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow that filters map state in Processing state.
 * Narrows the state stream to Processing values. Other states are skipped, not buffered.
 */
class ProcessingStateFlow(
    private val upstream: Flow<EventsMapState>
) : Flow<EventsMapState.Processing> {
    override suspend fun collect(collector: FlowCollector<EventsMapState.Processing>) {
        upstream.collect(
            // Only Processing states reach the collector; every other state is skipped silently.
            ProcessingStateCollector(collector)
        )
    }
}
