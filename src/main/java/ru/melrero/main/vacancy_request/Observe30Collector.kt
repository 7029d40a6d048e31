/*
 * Filters VacancyRequestState values so that only Input states reach the wrapped collector, and
 * drops every other state.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * T must be a supertype of Input so that the cast stays valid.
 */
class Observe30Collector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<VacancyRequestState> {
    override suspend fun emit(value: VacancyRequestState) {
        // Only input states are passed downstream
        @Suppress("UNCHECKED_CAST")
        if (value is VacancyRequestState.Input) collector.emit(value as T)
    }
}
