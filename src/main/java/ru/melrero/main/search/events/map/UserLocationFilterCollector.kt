package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the states that have no fine user location yet.
 */
class UserLocationFilterCollector(
    private val downstream: FlowCollector<EventsSearchMapUiState>,
) : FlowCollector<EventsSearchMapUiState> {
    /**
     * States that already have a fine location are dropped without notifying downstream.
     */
    override suspend fun emit(value: EventsSearchMapUiState) {
        if (value.userFineLocation == null) {
            downstream.emit(value)
        }
    }
}
