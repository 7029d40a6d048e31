/*
 * Routes every state from the source flow through FineLocationUiStateCollector, so downstream sees
 * a state only if the fragment's fine-location flag is false when it arrives.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FineLocationUiStateFlow(
    private val source: Flow<EventsSearchMapUiState>,
    private val fragment: EventsSearchMapFragment
) : Flow<EventsSearchMapUiState> {
    override suspend fun collect(collector: FlowCollector<EventsSearchMapUiState>) {
        source.collect(FineLocationUiStateCollector(collector, fragment))
    }
}
