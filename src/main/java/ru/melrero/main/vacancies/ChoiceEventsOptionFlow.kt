/*
 * Turns a flow of Choice states into a flow of optional load states. Collecting it collects the
 * source flow, and each Choice is mapped through ChoiceEventsOptionCollector into the given
 * collector.
 */
package ru.melrero.main.vacancies

import arrow.core.Option

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChoiceEventsOptionFlow(
    private val flow: Flow<VacanciesFilterState.Choice>
): Flow<Option<LoadDataBySelectorState<Long, VacanciesByFilterDataParams>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataBySelectorState<Long, VacanciesByFilterDataParams>>>
    ) {
        flow.collect(
            ChoiceEventsOptionCollector(collector)
        )
    }
}
