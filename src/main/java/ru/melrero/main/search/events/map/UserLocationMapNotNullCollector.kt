/*
 * Emits a state's userFineLocation when it is present, and drops states whose location is null
 * without emitting anything.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.Location

class UserLocationMapNotNullCollector(
    private val collector: FlowCollector<Location>
) : FlowCollector<EventsSearchMapUiState> {
    override suspend fun emit(state: EventsSearchMapUiState) {
        state.userFineLocation?.let { collector.emit(it) }
    }
}
