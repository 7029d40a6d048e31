/*
 * Exposes a loading-only view of a screen state flow. Each collection subscribes to the upstream
 * again and wraps the given collector in LoadingStateCollector, so non-loading states never reach
 * it.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.main.vacancy_request.states.VacancyRequestState.VacancyRequestLoading

class LoadingStateFlow(
    private val upstream: Flow<VacancyRequestState>
) : Flow<VacancyRequestLoading> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestLoading>) {
        return upstream.collect(
            collector = LoadingStateCollector<Any?>(
                downstream = collector
            )
        )
    }
}
