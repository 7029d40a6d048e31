/*
 * Redraws the filter list from the latest filter form and the filters data, and draws again
 * whenever either flow emits.
 */
package ru.melrero.main.search.vacancies.filter

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState

internal suspend fun VacanciesSearchFilterFragment.observeFilterState() {
    combine(
        viewModel.filterState,
        viewModel.filtersDataState
            .map { it.toUiState() },
    ) { filterForm, filtersList ->
        filterForm to filtersList
    }.collect { (filterForm, filtersList) ->
        val data = filtersList.data ?: return@collect
        // Emissions with no loaded data or no form yet are skipped, so nothing is drawn until both
        // are ready.
        if (filterForm == null) return@collect
        renderFilterList(
            filter = filterForm,
            categories = data,
        )
    }
}
