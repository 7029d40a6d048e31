/*
 * Renders the fragment's filter list by pairing the latest filter with the latest filters data
 * whenever either flow emits, once both have emitted.
 */
package ru.melrero.main.search.events.filter

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState

internal class FilterListObserver(
    private val fragment: EventsSearchFilterFragment
) {

    suspend fun observe() {
        combine(
            fragment.viewModel.filterState,
            fragment.viewModel.filtersDataState.map { it.toUiState() }
        ) { filter, dataState ->
            filter to dataState
        }.collect { (filter, dataState) ->
            val data = dataState.data ?: return@collect
            filter ?: return@collect
            fragment.renderFilterList(filter, data)
        }
    }
}
