package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Each collect subscribes to upstream anew, passing its nullable states through
 * VacancyRequestLoadingCollector.
 */
internal class VacancyRequestLoadingFlow(private val upstream: Flow<VacancyRequestState?>) : Flow<VacancyRequestState.VacancyRequestLoading> {

    override suspend fun collect(collector: FlowCollector<VacancyRequestState.VacancyRequestLoading>) {
        upstream.collect(VacancyRequestLoadingCollector(collector))
    }
}
