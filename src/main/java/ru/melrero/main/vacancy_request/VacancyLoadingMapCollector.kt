/*
 * Converts each upstream value into one Boolean loading flag for a downstream collector. Repeated
 * equal flags are emitted again and are not filtered out here.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector

import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskState

import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Maps each state to whether a loading indicator should be shown.
internal class VacancyLoadingMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // The cast throws ClassCastException for any value that is not a VacancyRequestState, so
        // the upstream may carry only these states. The flag is true only while the request data
        // loads, the request task runs, or the image upload task runs; any other state gives
        // false.
        val loading = (value as VacancyRequestState).let { state ->
            (state is VacancyRequestState.VacancyRequestLoading &&
                state.vacancyRequestDataState is LoadDataByIdentityState.InProgress) ||
                (state is VacancyRequestState.Processing &&
                    state.vacancyRequestTask is TaskActionState.InProgress) ||
                (state is VacancyRequestState.UploadImageProcessing &&
                    state.state is TaskState.InProgress)
        }

        collector.emit(loading)
    }
}
