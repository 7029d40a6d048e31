/*
 * Maps each events state from the view model to a UI state and hands it to
 * EventsSearchMapStateCollector.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState

class EventsStateObserver(private val fragment: EventsSearchMapFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.eventsState
            .map { it.toUiState() }
            .collect(EventsSearchMapStateCollector(fragment))
    }
}
