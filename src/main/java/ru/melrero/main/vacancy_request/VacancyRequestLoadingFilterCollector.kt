/*
 * Passes a VacancyRequestLoading state downstream only when both the vacancy request and the
 * current profile have data, either loaded or being reloaded over earlier data.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestLoadingFilterCollector<T> constructor(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(
        value: T
    ) {
        // Upstream must supply only VacancyRequestLoading states, because any other value makes
        // this cast throw.
        value as VacancyRequestState.VacancyRequestLoading
        if (
            (
                value.vacancyRequestDataState is LoadDataByIdentityState.Idle.Loaded
                        || value.vacancyRequestDataState is LoadDataByIdentityState.InProgress.Reloading
                    )
            && (
                value.profileMeDataState is LoadDataPlainState.Idle.Loaded
                        || value.profileMeDataState is LoadDataPlainState.InProgress.Reloading
                    )
        ) {
            collector.emit(value)
        }
    }
}
