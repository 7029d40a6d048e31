/*
 * Exposes a VacancyRequestState flow as a flow of only its loading states, filtered by
 * LoadingOnlyCollector.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

class LoadingOnlyFlow(private val source: Flow<VacancyRequestState>) : Flow<VacancyRequestState.VacancyRequestLoading> {

    /**
     * Each collection wraps the given collector anew.
     */
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.VacancyRequestLoading>) =
        source.collect(LoadingOnlyCollector(collector))
}
