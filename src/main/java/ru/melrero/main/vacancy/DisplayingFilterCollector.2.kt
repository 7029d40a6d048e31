package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Wraps a collector so that only Displaying states reach it and all other states are dropped.
 */
class DisplayingFilterCollector(
    private val collector: FlowCollector<VacancyState.Displaying>
) : FlowCollector<VacancyState> {

    override suspend fun emit(value: VacancyState) {
        if (value is VacancyState.Displaying) {
            collector.emit(value)
        }
    }

}
