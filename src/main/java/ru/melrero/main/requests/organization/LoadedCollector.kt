/*
 * Maps each upstream state to true when its vacancies data is Loaded or Reloading; LoadedFlow
 * wraps it.
 */
package ru.melrero.main.requests.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the vacancies data is loaded or being reloaded. */
class LoadedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a Processing state, since the unchecked cast throws
        // ClassCastException otherwise.
        downstream.emit(
            (value as OrganizationRequestsState.Processing).vacanciesDataState
                    is LoadDataByIdentityState.Idle.Loaded
                    || value.vacanciesDataState
                    is LoadDataByIdentityState.InProgress.Reloading
        )
    }
}
