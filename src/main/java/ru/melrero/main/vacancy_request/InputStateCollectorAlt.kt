/*
 * Filters a flow's values so that only VacancyRequestState.Input values reach the wrapped
 * downstream collector; every other value, null included, is dropped silently.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class InputStateCollectorAlt<T>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is VacancyRequestState.Input) {
            downstream.emit(value)
        }
    }
}
