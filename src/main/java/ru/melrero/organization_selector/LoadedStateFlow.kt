/*
 * Exposes a flow of load states as a flow of Loaded states only. Collecting it delegates entirely
 * to LoadedStateCollector, which does the filtering.
 */
package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedStateFlow<T, S>(
    private val upstream: Flow<LoadDataBySelectorState<T, S>>
) : Flow<LoadDataBySelectorState.Idle.Loaded<T, S>> {
    override suspend fun collect(
        collector: FlowCollector<LoadDataBySelectorState.Idle.Loaded<T, S>>
    ) = upstream.collect(LoadedStateCollector(collector))
}
