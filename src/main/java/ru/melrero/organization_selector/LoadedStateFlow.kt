package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the Loaded states of upstream; every other state is dropped without emitting.
 */
class LoadedStateFlow<T>(
    private val upstream: Flow<LoadDataBySelectorState<T>>
) : Flow<LoadDataBySelectorState.Idle.Loaded<T>> {
    override suspend fun collect(
        collector: FlowCollector<LoadDataBySelectorState.Idle.Loaded<T>>
    ) = upstream.collect(LoadedStateCollector(collector))
}
