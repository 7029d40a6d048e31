/*
 * Maps each state to whether report data is available: true when it is loaded or being reloaded,
 * false for any other load state.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

class VolunteerBookHasDataCollector
    (private val collector: FlowCollector<Boolean>) :
  FlowCollector<VolunteerBookState> {
  override suspend fun emit(state: VolunteerBookState) {
    // The cast is unchecked, so any state other than Processing throws ClassCastException; the
    // upstream must emit only Processing states.
    val state = state as VolunteerBookState.Processing
    val result = state.activityReportDataState is LoadDataByIdentityState.Idle.Loaded ||
        state.activityReportDataState is LoadDataByIdentityState.InProgress.Reloading
    collector.emit(result)
  }
}
