/*
 * Maps every upstream value to exactly one Boolean, never dropping any; ReloadingFlow wraps it.
 */
package ru.melrero.main.requests.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the vacancies are being reloaded in the foreground. */
class ReloadingCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            (value as? OrganizationRequestsState.Processing)
                ?.takeIf {
                    // The smart cast to Reloading makes isBackground readable, so background
                    // reloads, other states and non-Processing values all yield false.
                    it.vacanciesDataState is LoadDataByIdentityState.InProgress.Reloading
                            && !it.vacanciesDataState.isBackground
                }
                ?.let { true } ?: false
        )
    }
}
