package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Upstream must hold only Loaded or Reloading data states, otherwise collection fails in
 * VacancyDataCollector.
 */
class VacancyDataFlow(
    private val upstream: Flow<VacancyState.Displaying>
) : Flow<Vacancy> {

    override suspend fun collect(collector: FlowCollector<Vacancy>) {
        upstream.collect(VacancyDataCollector(collector))
    }
}
