/*
 * Forwards only VacancyRequestLoading states to the downstream collector and silently drops every
 * other screen state, so downstream code sees only the loading variant.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.main.vacancy_request.states.VacancyRequestState.VacancyRequestLoading

class LoadingStateCollector<T>(
    private val downstream: FlowCollector<VacancyRequestLoading>
) : FlowCollector<VacancyRequestState> {
    override suspend fun emit(value: VacancyRequestState) {
        if (value is VacancyRequestLoading) {
            downstream.emit(value = value)
        }
    }
}
