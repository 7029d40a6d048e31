/*
 * Wraps a VacancyRequestLoading flow so that each collect subscribes to it anew through
 * VacancyRequestLoadingFilterCollector, letting through only states where both data sources hold
 * data.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestLoadingFilterFlow constructor(
    private val flow: Flow<VacancyRequestState.VacancyRequestLoading>
) : Flow<VacancyRequestState.VacancyRequestLoading> {
    override suspend fun collect(
        collector: FlowCollector<VacancyRequestState.VacancyRequestLoading>
    ) {
        flow.collect(VacancyRequestLoadingFilterCollector(collector))
    }
}
