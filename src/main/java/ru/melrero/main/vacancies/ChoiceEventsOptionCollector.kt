/*
 * Adapts a collector of optional load states to accept Choice filter states. Each Choice's
 * eventsByFilterDataState is forwarded wrapped by toOption, so a null state arrives as None.
 */
package ru.melrero.main.vacancies

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

class ChoiceEventsOptionCollector(
    private val collector: FlowCollector<Option<LoadDataBySelectorState<Long, VacanciesByFilterDataParams>>>
): FlowCollector<VacanciesFilterState.Choice> {

    override suspend fun emit(value: VacanciesFilterState.Choice) {
        collector.emit(
            value.eventsByFilterDataState.toOption()
        )
    }
}
