/*
 * Bundles the filter form, the submit load state and the hasChild flag into one Triple for the
 * submit button collector.
 */
package ru.melrero.main.search.vacancies.filter

import ru.melrero.api.replica.LoadableUiState

internal fun combineSubmitState(
    filterForm: VacanciesSearchFilterViewModel.VacanciesSearchFilterForm,
    submitState: LoadableUiState<Long>,
    hasChild: Boolean,
): Triple<VacanciesSearchFilterViewModel.VacanciesSearchFilterForm, LoadableUiState<Long>, Boolean> {
    // Keep this order, because SubmitButtonCollector reads the parts by position.
    return Triple(filterForm, submitState, hasChild)
}
