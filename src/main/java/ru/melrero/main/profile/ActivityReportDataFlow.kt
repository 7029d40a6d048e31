/*
 * Cold flows that expose the activity report load state of an upstream flow. Each collect call
 * subscribes to upstream again and wraps the caller's collector in the matching collector. That
 * collector does the per-value mapping.
 */
package ru.melrero.main.profile

import arrow.core.Option

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

/**
 * Flow of one property of the [VolunteerBookState.Processing] state.
 */
class ActivityReportDataFlow(
    private val upstream: Flow<VolunteerBookState.Processing>
) : Flow<Option<LoadDataByIdentityState<VolunteerBook, UserId>>> {

    override suspend fun collect(collector: FlowCollector<Option<LoadDataByIdentityState<VolunteerBook, UserId>>>) {
        // Each collect starts a new upstream collection, so every subscriber gets its own run.
        upstream.collect(ActivityReportDataCollector(collector))
    }
}

/**
 * Accepts an untyped upstream, so the Processing-only rule of its collector applies to every
 * value.
 */
class ActivityReportStateFlow(
    private val upstream: Flow<Any?>,
) : Flow<LoadDataByIdentityState<VolunteerBook, UserId>> {
    override suspend fun collect(
        collector: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>,
    ) {
        // Suspends until upstream completes, because it only forwards to the mapping collector.
        upstream.collect(
            ActivityReportStateCollector(collector)
        )
    }
}
