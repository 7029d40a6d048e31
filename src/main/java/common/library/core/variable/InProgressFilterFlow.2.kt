package common.library.core.variable

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFilterFlow<T>(
    private val upstream: Flow<T>
): Flow<LoadDataByIdentityState.InProgress> {

    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState.InProgress>) {
        // Each collect re-collects upstream, and upstream errors or cancellation reach the caller
        // unchanged.
        upstream.collect(InProgressFilterCollector(collector))
    }
}
