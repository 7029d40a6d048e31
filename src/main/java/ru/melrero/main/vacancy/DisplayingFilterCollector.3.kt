package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy.states.VacancyState

class DisplayingFilterCollector(
    val collector: FlowCollector<VacancyState.Displaying?>
) : FlowCollector<VacancyState?> {
    /**
     * Drops null and other states, so null is never emitted downstream.
     */
    override suspend fun emit(value: VacancyState?) {
        when (value) {
            is VacancyState.Displaying -> collector.emit(value)
            else -> return
        }
    }
}
