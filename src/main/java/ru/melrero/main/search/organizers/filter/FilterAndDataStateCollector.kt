/*
 * Pairs the latest filter with the loaded filter data and renders the filter list only when both
 * are non-null.
 */
package ru.melrero.main.search.organizers.filter

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState

internal class FilterAndDataStateCollector(
    private val fragment: OrganizersSearchFilterFragment
) {

    suspend fun run() {
        // combine emits nothing until each flow has emitted once, then repeats the latest pair on
        // every change.
        combine(
            fragment.viewModel.filterState,
            fragment.viewModel.filtersDataState.map { it.toUiState() }
        ) { a, b -> a to b }
            .collect { (filter, stateData) ->
                val data = stateData.data ?: return@collect
                filter ?: return@collect
                // render list of filter items
                fragment.renderFilterList(filter, data)
            }
    }
}
