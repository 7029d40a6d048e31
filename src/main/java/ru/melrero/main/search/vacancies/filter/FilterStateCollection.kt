/*
 * Suspends while feeding the view model's filter state into a FilterFormCollector.
 */
package ru.melrero.main.search.vacancies.filter

internal suspend fun collectFilterState(
    fragment: VacanciesSearchFilterFragment,
) {
    fragment.viewModel.filterState.collect(
        FilterFormCollector(
            fragment = fragment
        )
    )
}
