package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestLoadingCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any> {

    /**
     * Passes on only VacancyRequestLoading values. The unchecked cast means T must accept that
     * type.
     */
    override suspend fun emit(value: Any) {
        // Filter.
        if (value !is VacancyRequestState.VacancyRequestLoading) {
            return
        }

        // Emit.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(value as T)
    }
}
