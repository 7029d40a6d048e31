package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class InputStateCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Input values are skipped, not forwarded.
        if (value is VacancyRequestState.Input) collector.emit(value)
    }
}
