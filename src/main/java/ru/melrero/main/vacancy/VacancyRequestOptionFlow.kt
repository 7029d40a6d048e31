/*
 * A flow view of a displayed-vacancy stream that yields each item's request state as an Option.
 * The mapping is done by wrapping the collector in VacancyRequestOptionCollector.
 */
package ru.melrero.main.vacancy

import arrow.core.Option
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy.states.VacancyState

class VacancyRequestOptionFlow(
    private val upstream: Flow<VacancyState.Displaying>
) : Flow<Option<LoadDataByIdentityState<VacancyRequest, VacancyId>>> {

    /**
     * Each collect call starts its own upstream collection through a new wrapper, and nothing is
     * read before collect is called.
     */
    override suspend fun collect(collector: FlowCollector<Option<LoadDataByIdentityState<VacancyRequest, VacancyId>>>) =
        upstream.collect(VacancyRequestOptionCollector(collector))
}
