/*
 * Turns each processing state into the volunteer book it holds and forwards that book, so only
 * states that carry data may reach it.
 */
package ru.melrero.main.profile

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.VolunteerBook

/** Emits the loaded (or previously loaded) volunteer book; other load states are not expected here. */
class ProcessingDataCollector<T>(private val collector: FlowCollector<VolunteerBook>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws for any value that is not a Processing state.
        val state = (value as VolunteerBookState.Processing).activityReportDataState
        // While reloading, the book from the last load is emitted again, and the failed, empty,
        // ready and first-load states call unreachable().
        val data = when (state) {
            is LoadDataByIdentityState.Idle.Loaded -> state.data
            is LoadDataByIdentityState.InProgress.Reloading -> state.previousData
            is LoadDataByIdentityState.Idle.Failed -> unreachable()
            is LoadDataByIdentityState.Idle.Empty -> unreachable()
            is LoadDataByIdentityState.Idle.Ready -> unreachable()
            is LoadDataByIdentityState.InProgress.Loading -> unreachable()
        }
        collector.emit(data)
    }
}
