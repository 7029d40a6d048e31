package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Keeps only VacancyRequestLoading values. Each collect subscribes to upstream anew, passing its
 * states, null included, through VacancyRequestLoadingCollector.
 */
internal class VacancyRequestLoadingFlow(
    private val flow: Flow<*>
) : Flow<VacancyRequestState.VacancyRequestLoading> {
    override suspend fun collect(
        collector: FlowCollector<VacancyRequestState.VacancyRequestLoading>
    ) {
        flow.collect(VacancyRequestLoadingCollector<Any?>(collector))
    }
}
