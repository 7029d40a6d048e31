/*
 * Maps a UI state flow to a flow of non-null user fine locations, wrapping the downstream
 * collector anew on each collect call.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.Location

class UserLocationMapNotNullFlow(
    private val source: Flow<EventsSearchMapUiState>
) : Flow<Location> {
    override suspend fun collect(collector: FlowCollector<Location>) {
        source.collect(UserLocationMapNotNullCollector(collector))
    }
}
