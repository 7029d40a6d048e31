/*
 * Passes on only the VacancyRequestLoading states from a VacancyRequestState stream and silently
 * drops every other state.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

class LoadingOnlyCollector(private val downstream: FlowCollector<VacancyRequestState.VacancyRequestLoading>) :
    FlowCollector<VacancyRequestState> {

    /**
     * Order is kept, but downstream may see fewer items.
     */
    override suspend fun emit(value: VacancyRequestState) = when (value) {
        is VacancyRequestState.VacancyRequestLoading -> downstream.emit(value)
        else -> Unit
    }
}
