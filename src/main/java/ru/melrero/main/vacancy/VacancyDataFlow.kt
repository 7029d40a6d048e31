/*
 * Wraps state streams as plain vacancy streams: VacancyDataFlow passes load states through
 * VacancyDataCollector, and DisplayingVacancyDataFlow passes Displaying states through
 * DisplayingVacancyDataCollector. Both are cold, so every collect call starts a new upstream
 * collection.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

class VacancyDataFlow(
    private val source: Flow<LoadDataByIdentityState<Vacancy, VacancyId>>
) : Flow<Vacancy> {

    override suspend fun collect(collector: FlowCollector<Vacancy>) {
        // A non-Loaded state makes the collector throw, and the exception propagates out of this
        // collect call.
        source.collect(VacancyDataCollector(collector))
    }
}

/**
 * Upstream must hold only Loaded or Reloading data states, otherwise collection fails in
 * DisplayingVacancyDataCollector.
 */
class DisplayingVacancyDataFlow(
    private val upstream: Flow<VacancyState.Displaying>
) : Flow<Vacancy> {

    override suspend fun collect(collector: FlowCollector<Vacancy>) {
        upstream.collect(DisplayingVacancyDataCollector(collector))
    }
}
