package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState

internal class FilterStateCollector(
    private val fragment: EventsSearchFilterFragment
) : FlowCollector<Pair<EventsSearchFilter, LoadableUiState<Long>>> {

    /**
     * Each combined emission redraws the submit button from the latest filter and count.
     */
    override suspend fun emit(value: Pair<EventsSearchFilter, LoadableUiState<Long>>) {
        val (filter, state) = value
        fragment.renderSubmitButton(filter, state)
    }
}
