/*
 * Maps each displayed vacancy state to its request state, wrapped as an Option, and passes it to
 * the downstream collector.
 */
package ru.melrero.main.vacancy

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy.states.VacancyState

class VacancyRequestOptionCollector(
    private val collector: FlowCollector<Option<LoadDataByIdentityState<VacancyRequest, VacancyId>>>
) : FlowCollector<VacancyState.Displaying> {
    /**
     * Arrow's toOption gives None for a null request state and Some otherwise.
     */
    override suspend fun emit(value: VacancyState.Displaying) = collector
        .emit(value.vacancyRequestState.toOption())
}
