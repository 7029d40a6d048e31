/*
 * Unwraps each upstream value, which must be a Processing volunteer book state, into its activity
 * report load state. The untyped stream becomes a typed stream of report loading states.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.VolunteerBook

// Maps processing states to their report data state.
private class ProcessingReportFlow(
    private val upstream: Flow<Any?>
) : Flow<LoadDataByIdentityState<VolunteerBook, UserId>> {

    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState<VolunteerBook, UserId>>) = upstream.collect {
        // A value that is not VolunteerBookState.Processing makes this cast throw and stops
        // collection.
        collector.emit((it as VolunteerBookState.Processing).activityReportDataState)
    }
}
