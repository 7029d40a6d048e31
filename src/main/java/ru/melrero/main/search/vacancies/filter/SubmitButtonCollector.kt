/*
 * Turns each combined submit state into a call on the fragment, so every emitted Triple redraws
 * the submit button.
 */
package ru.melrero.main.search.vacancies.filter

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState

internal class SubmitButtonCollector(
    private val fragment: VacanciesSearchFilterFragment,
) : FlowCollector<Triple<VacanciesSearchFilterViewModel.VacanciesSearchFilterForm, LoadableUiState<Long>, Boolean>> {

    override suspend fun emit(value: Triple<VacanciesSearchFilterViewModel.VacanciesSearchFilterForm, LoadableUiState<Long>, Boolean>) {
        // The Triple is read by position as form, then count state, then the flag passed as
        // isRequirementResolving.
        fragment.renderSubmitButton(
            filter = value.first,
            countState = value.second,
            isRequirementResolving = value.third
        )
    }
}
