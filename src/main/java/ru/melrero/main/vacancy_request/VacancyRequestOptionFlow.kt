/*
 * Maps a flow of VacancyRequestLoading states to a flow of their optional nested load states, with
 * no buffering or extra coroutine: collecting it simply collects the upstream.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestOptionFlow(
    private val upstream: Flow<VacancyRequestState.VacancyRequestLoading>
) : Flow<Option<LoadDataByIdentityState<VacancyRequest, VacancyId>>>{

    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataByIdentityState<VacancyRequest, VacancyId>>>
    ) {
        // Each collect wraps the caller's collector in a new VacancyRequestOptionCollector, so
        // values arrive in upstream order and in the collecting coroutine.
        upstream.collect(VacancyRequestOptionCollector(collector))
    }
}
