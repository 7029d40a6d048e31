package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

/** Maps each processing state to its activity report data state. */
class ActivityReportDataCollector(
    private val downstream: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>,
) : FlowCollector<Any?> {
    /**
     * Throws ClassCastException for null or any non-processing state, so upstream must pass only
     * processing states.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            (value as VolunteerBookState.Processing).activityReportDataState
        )
    }
}
