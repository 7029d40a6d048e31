package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class DisplayingStateCollector(
    private val downstream: FlowCollector<VacancyState.Displaying?>
) : FlowCollector<VacancyState?> {

    /**
     * Only displaying states are passed on. Null and non-Displaying states are skipped without
     * error, so downstream never receives null.
     */
    override suspend fun emit(value: VacancyState?) {
        when (value) {
            is VacancyState.Displaying -> downstream.emit(value)
            else -> return
        }
    }
}
