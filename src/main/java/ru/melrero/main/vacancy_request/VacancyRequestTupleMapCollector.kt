/*
 * Turns each VacancyRequestLoading state into a pair of the vacancy request and the current user,
 * taking the current data when loaded or the previous data while reloading.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2
import arrow.core.toT
import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestTupleMapCollector<T> constructor(
    private val collector: FlowCollector<Tuple2<VacancyRequest, User>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This collector relies on VacancyRequestLoadingFilterCollector running first, since any
        // other value fails this cast, and any other data state reaches unreachable().
        value as VacancyRequestState.VacancyRequestLoading
        // For example, a Reloading request with previous data R and a Loaded profile with data U
        // emits the pair (R, U).
        collector.emit(
            when (
                val vacancyRequestDataState = value.vacancyRequestDataState
            ) {
                is LoadDataByIdentityState.Idle.Loaded ->
                    vacancyRequestDataState.data
                is LoadDataByIdentityState.InProgress.Reloading ->
                    vacancyRequestDataState.previousData
                else ->
                    unreachable()
            }
                toT
                when (
                    val profileMeDataState = value.profileMeDataState
                ) {
                    is LoadDataPlainState.Idle.Loaded ->
                        profileMeDataState.data
                    is LoadDataPlainState.InProgress.Reloading ->
                        profileMeDataState.previousData
                    else ->
                        unreachable()
                }
        )
    }
}
