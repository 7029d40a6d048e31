package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Narrows a flow to Input states, in their original order. Any state other than Input, null
 * included, is silently skipped, so downstream sees no null values.
 */
class InputStateCollector<T>(
    private val downstream: FlowCollector<VacancyRequestState.Input>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyRequestState.Input) {
            downstream.emit(value)
        }
    }
}
