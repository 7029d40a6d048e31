package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Same filter as VacancyObserveWhenCollector; its Input-only output satisfies the cast
 * PhoneMapCollector performs.
 */
private class PhoneObserveWhenCollector<T>(
    private val collector: FlowCollector<VacancyRequestState.Input>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only input states are passed on; other states are skipped.
        if (value is VacancyRequestState.Input) {
            collector.emit(value)
        }
    }
}
