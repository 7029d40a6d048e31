package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class InputStateCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not an Input state, including null, is dropped; Input values keep
        // their order.
        if (value is VacancyRequestState.Input) {
            downstream.emit(value)
        }
    }
}
