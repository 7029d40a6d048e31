package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

class LoadedStateCollector<T>(
    private val downstream: FlowCollector<LoadDataBySelectorState.Idle.Loaded<T>>
) : FlowCollector<LoadDataBySelectorState<T>> {

    override suspend fun emit(value: LoadDataBySelectorState<T>) {
        // Anything other than Idle.Loaded returns without emitting, so downstream sees Loaded
        // values only.
        if (value is LoadDataBySelectorState.Idle.Loaded) {
            downstream.emit(value)
        }
    }
}
