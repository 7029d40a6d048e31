/*
 * Maps the view model's filters data state to UI states, then drives the fragment's progress view
 * from them.
 */
package ru.melrero.main.search.vacancies.filter

internal suspend fun collectFiltersDataState(
    fragment: VacanciesSearchFilterFragment,
) {
    LoadableUiStateFlow(
        source = fragment.viewModel.filtersDataState
    ).collect(
        collector = LoadingStateCollector(
            fragment = fragment
        )
    )
}
