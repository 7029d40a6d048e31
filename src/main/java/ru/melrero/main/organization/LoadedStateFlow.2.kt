package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadedStateFlow<T>(
    private val others: Flow<T>
) : Flow<LoadDataByIdentityState.Idle.Loaded<*>> {
    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState.Idle.Loaded<*>>) {
        // T is unconstrained; each collect restarts upstream, and non-loaded values never arrive.
        others.collect(LoadedStateFilter(collector))
    }
}
