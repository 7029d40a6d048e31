/*
 * Wraps a downstream collector so an untyped upstream can feed it, silently dropping every value
 * that is not a VacancyRequestState.Input.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

class ObserveWhen39Collector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {

    // Passes on only values that are input states
    override suspend fun emit(value: Any?) {
        if (value is VacancyRequestState.Input) {
            // The cast is unchecked, so T must be Input or one of its supertypes.
            downstream.emit(value as T)
        }
    }
}
