/*
 * Forwards only Choice filter states to the wrapped collector and silently drops every other
 * VacanciesFilterState.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.FlowCollector

class ChoiceStateCollector(
    private val collector: FlowCollector<VacanciesFilterState.Choice>
): FlowCollector<VacanciesFilterState> {

    override suspend fun emit(value: VacanciesFilterState) {
        if (value is VacanciesFilterState.Choice) {
            collector.emit(value)
        }
    }
}
