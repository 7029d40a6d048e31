package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Passes only Input states downstream, in their original order; all other values are dropped.
 */
internal class InputStateCollector<T>(private val downstream: FlowCollector<VacancyRequestState.Input>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyRequestState.Input) {
            downstream.emit(value)
        }
    }
}
