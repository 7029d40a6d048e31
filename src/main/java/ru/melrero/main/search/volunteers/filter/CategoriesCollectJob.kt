package ru.melrero.main.search.volunteers.filter

import kotlinx.coroutines.flow.combine

/**
 * A job of collecting [VolunteersSearchFilterViewModel.filterState] and [VolunteersSearchFilterViewModel.filtersDataState].
 * Combines these states into one and further processing.
 */
internal class CategoriesCollectJob(
    private val fragment: VolunteersSearchFilterFragment
) {

    suspend fun run() {
        val filterState = fragment.viewModel.filterState
        val categoriesState = fragment.viewModel.filtersDataState

        // Nothing is emitted until both flows have produced a value; afterwards each update of
        // either re-renders with the latest pair.
        combine(
            filterState,
            CategoriesMapFlow(categoriesState),
            CategoriesCombiner()::invoke
        )
            .collect(CategoriesRenderer(fragment))
    }
}
