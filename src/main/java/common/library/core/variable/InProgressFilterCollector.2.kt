package common.library.core.variable

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

class InProgressFilterCollector<T>(
    private val downstream: FlowCollector<LoadDataByIdentityState.InProgress>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the InProgress case passes, so downstream may receive nothing if upstream never
        // reports progress.
        if (value is LoadDataByIdentityState.InProgress) {
            downstream.emit(value)
        }
    }
}
