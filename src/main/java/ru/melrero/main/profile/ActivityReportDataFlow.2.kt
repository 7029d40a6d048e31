package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

class ActivityReportDataFlow(
    private val upstream: Flow<Any?>,
) : Flow<LoadDataByIdentityState<VolunteerBook, UserId>> {
    /**
     * Each collect call collects upstream again, and any non-processing state from it fails the
     * cast downstream.
     */
    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>,
    ) {
        upstream.collect(
            ActivityReportDataCollector(collector)
        )
    }
}
