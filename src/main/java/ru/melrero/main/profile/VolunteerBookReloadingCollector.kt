/*
 * Turns a flow of volunteer book states into a Boolean flow, emitting exactly one value for each
 * input state.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

// Maps each state to whether a foreground reload of the activity report is running.
internal class VolunteerBookReloadingCollector<T> constructor(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a VolunteerBookState fails this cast with ClassCastException.
        val state = value as VolunteerBookState
        val reloading = when (state) {
            is VolunteerBookState.Processing -> {
                when (val activityReportDataState = state.activityReportDataState) {
                    is LoadDataByIdentityState.InProgress.Reloading -> {
                        // A background reload maps to false, so only foreground reloads report
                        // true.
                        !activityReportDataState.isBackground
                    }
                    else -> false
                }
            }
            else -> false
        }
        downstream.emit(reloading)
    }
}
