/*
 * Two collectors that pull the activity report load state out of each processing volunteer book
 * state and pass it on. The first wraps it with Arrow's toOption, so a null value reaches
 * downstream as None instead of being dropped. The second takes any value and casts it.
 */
package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

/**
 * Maps the [VolunteerBookState.Processing] state to an [Option] of its
 * [activityReportDataState][VolunteerBookState.Processing.activityReportDataState].
 */
class ActivityReportDataCollector(
    private val collector: FlowCollector<Option<LoadDataByIdentityState<VolunteerBook, UserId>>>
) : FlowCollector<VolunteerBookState.Processing> {

    override suspend fun emit(value: VolunteerBookState.Processing) {
        // Each processing state yields exactly one emission, wrapped as Some or None.
        collector.emit(value.activityReportDataState.toOption())
    }
}

/**
 * Maps each processing state to its activity report data state.
 */
class ActivityReportStateCollector(
    private val downstream: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must hold only Processing states, since any other value makes the cast throw
        // ClassCastException.
        downstream.emit(
            (value as VolunteerBookState.Processing).activityReportDataState
        )
    }
}
