package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Filters rather than casts, so it can sit in front of the casting map collectors.
 */
internal class VacancyObserveWhenCollector<T>(
    private val collector: FlowCollector<VacancyRequestState.Input>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only input states are passed on; other states are skipped.
        if (value is VacancyRequestState.Input) {
            collector.emit(value)
        }
    }
}
