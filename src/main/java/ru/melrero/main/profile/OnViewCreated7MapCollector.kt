package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

/** Maps each Processing state to whether its activity report is being reloaded. */
class OnViewCreated7MapCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on any other value, null included, so upstream must filter first.
        downstream.emit((value as VolunteerBookState.Processing).activityReportDataState is LoadDataByIdentityState.InProgress.Reloading)
    }
}
