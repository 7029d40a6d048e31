/*
 * Wraps the source state flow so that every collect call passes its states through a fresh
 * UserLocationFilterCollector.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredUiStateFlow(
    private val source: Flow<EventsSearchMapUiState>
) : Flow<EventsSearchMapUiState> {
    override suspend fun collect(collector: FlowCollector<EventsSearchMapUiState>) {
        source.collect(UserLocationFilterCollector(collector))
    }
}
