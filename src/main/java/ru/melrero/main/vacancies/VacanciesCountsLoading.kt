/*
 * Loads vacancy counts by passing the observed screen state through ChoiceStateFlow and
 * ChoiceEventsOptionFlow, dropping consecutive duplicates and undefined values, and wrapping it in
 * InProgressStateFlow. VacanciesCountsCollector then requests a count for each value.
 */
package ru.melrero.main.vacancies

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

class VacanciesCountsLoading(
    private val state: ScreenState<VacanciesFilterState>,
    private val fragment: VacanciesFilterFragment,
    private val request: VacanciesRequest
) {

    suspend fun load() {
        state.observe()
            .let(::ChoiceStateFlow)
            .let(::ChoiceEventsOptionFlow)
            .distinctUntilChanged()
            .filterDefined()
            .let(::InProgressStateFlow)
            .collect(VacanciesCountsCollector(state, fragment, request))
    }
}
