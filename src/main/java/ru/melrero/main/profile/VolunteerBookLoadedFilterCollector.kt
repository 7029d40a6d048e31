/*
 * Filters a flow of Processing states by the load state of their activity report before emitting
 * them downstream.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

// Passes on only states whose activity report is loaded or reloading.
internal class VolunteerBookLoadedFilterCollector<T> constructor(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This unchecked cast throws ClassCastException for any value that is not Processing, so
        // the values must already be Processing states.
        val processing = value as VolunteerBookState.Processing
        if (processing.activityReportDataState is LoadDataByIdentityState.Idle.Loaded
            || processing.activityReportDataState is LoadDataByIdentityState.InProgress.Reloading
        ) {
            downstream.emit(value)
        }
    }
}
