/*
 * Maps each filter state to a Boolean that is true only for choice states, and forwards it to the
 * wrapped collector.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.FlowCollector

internal class ChoiceFlagCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<VacanciesFilterState> {
    override suspend fun emit(value: VacanciesFilterState) {
        collector.emit(value is VacanciesFilterState.Choice)
    }
}
