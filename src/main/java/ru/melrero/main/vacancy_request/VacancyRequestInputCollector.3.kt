package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestInputCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any> {

    /**
     * Drops every value that is not an Input. The cast is unchecked, so T must be Input or a
     * supertype, or downstream fails.
     */
    override suspend fun emit(value: Any) {
        // Filter.
        if (value !is VacancyRequestState.Input) {
            return
        }

        // Emit.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value as T)
    }
}
