/*
 * Toggles the filter progress indicator from the initial-loading flag of each filters data state,
 * so it reflects only the first load and not later refreshes.
 */
package ru.melrero.main.search.events.filter

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState

internal class FiltersDataProgressObserver(
    private val fragment: EventsSearchFilterFragment
) {

    suspend fun observe() {
        fragment.viewModel.filtersDataState
            .map { it.toUiState() }
            .collect { dataState ->
                fragment.binding.filterProgress.isGoneVisible = dataState.initialLoading
            }
    }
}
