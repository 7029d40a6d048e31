/*
 * Forwards a map state downstream only while the fragment's wasUserFineLocationInitialized flag is
 * false, and checks the flag again at every emission.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.FlowCollector

class FineLocationUiStateCollector(
    private val collector: FlowCollector<EventsSearchMapUiState>,
    private val fragment: EventsSearchMapFragment
) : FlowCollector<EventsSearchMapUiState> {

    override suspend fun emit(state: EventsSearchMapUiState) {
        if (!fragment.wasUserFineLocationInitialized) collector.emit(state)
    }
}
