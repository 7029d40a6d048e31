/*
 * Extracts the vacancy and its request from a displaying state and emits them as a pair, using the
 * current data when loaded and the previous data while reloading.
 */
package ru.melrero.main.vacancy

import arrow.core.Tuple2
import arrow.core.toT
import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy.states.VacancyState

internal class TupleMappingCollector(
    private val collector: FlowCollector<Tuple2<Vacancy, VacancyRequest>>,
) : FlowCollector<VacancyState.Displaying> {

    override suspend fun emit(value: VacancyState.Displaying) {
        val state = value
        // Only Loaded and Reloading carry data; the other branches are treated as unreachable, so
        // upstream must already have admitted only states where both parts are ready.
        val vacancy: Vacancy = when (val dataState = state.vacancyDataState) {
            is LoadDataByIdentityState.Idle.Loaded -> dataState.data
            is LoadDataByIdentityState.InProgress.Reloading -> dataState.previousData
            is LoadDataByIdentityState.Idle.Ready,
            is LoadDataByIdentityState.Idle.Empty,
            is LoadDataByIdentityState.Idle.Failed,
            is LoadDataByIdentityState.InProgress.Loading -> unreachable()
        }
        // Same rule for the request: a Reloading request with a Loaded vacancy yields the new
        // vacancy paired with the previous request.
        val request: VacancyRequest = when (val requestState = state.vacancyRequestState) {
            is LoadDataByIdentityState.Idle.Loaded -> requestState.data
            is LoadDataByIdentityState.InProgress.Reloading -> requestState.previousData
            is LoadDataByIdentityState.Idle.Ready,
            is LoadDataByIdentityState.Idle.Empty,
            is LoadDataByIdentityState.Idle.Failed,
            is LoadDataByIdentityState.InProgress.Loading -> unreachable()
        }

        // toT builds an Arrow Tuple2 with the vacancy first and the request second.
        collector.emit(vacancy toT request)
    }
}
