/*
 * Narrows upstream state flows to their in-progress states. Each collect wraps the target
 * collector in a filtering collector and collects upstream through it, so states pass in upstream
 * order and collection ends when upstream ends.
 */
package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest
import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest

/**
 * Reactive collection of actions in progress state.
 *
 * @param upstream Upstream reactive collection of states.
 */
class InProgressFlow(
    private val upstream: Flow<TaskActionState<AddOrRemoveVacancyFavoriteRequest>>
) : Flow<TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>> {

    /**
     * Collect action states that are actually in progress.
     *
     * @param collector reactive flow collector
     */
    override suspend fun collect(collector: FlowCollector<TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>>) =
        upstream.collect(InProgressCollector(collector))
}

/**
 * Keeps only the InProgress case of vacancy load-by-identity states, with the vacancy and id types
 * unchanged.
 */
class VacancyInProgressFlow(
    private val flow: Flow<LoadDataByIdentityState<Vacancy, VacancyId>>,
) : Flow<LoadDataByIdentityState.InProgress<Vacancy, VacancyId>> {

    /**
     * VacancyInProgressCollector drops every other state and forwards InProgress values, so an
     * upstream that emits none yields an empty flow.
     */
    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState.InProgress<Vacancy, VacancyId>>,
    ) = flow.collect(VacancyInProgressCollector(collector))
}

/**
 * Handles vacancy request load states in the same way, typed on VacancyRequest.
 */
class VacancyRequestInProgressFlow(
    private val upstream: Flow<LoadDataByIdentityState<VacancyRequest, VacancyId>>
) : Flow<LoadDataByIdentityState.InProgress<VacancyRequest, VacancyId>> {
    /**
     * The collector is wrapped in InProgressFilter before upstream is collected.
     */
    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState.InProgress<VacancyRequest, VacancyId>>
    ) = upstream.collect(InProgressFilter(collector))
}
