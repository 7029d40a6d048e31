/*
 * Emits the vacancy of each VacancyRequestState by delegating every collect to
 * VacancyMapCollector, so the source must carry only input states.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class VacancyMapFlow(private val flow: Flow<VacancyRequestState>) : Flow<Vacancy> {
    override suspend fun collect(collector: FlowCollector<Vacancy>) {
        flow.collect(VacancyMapCollector(collector))
    }
}
