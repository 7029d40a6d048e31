/*
 * Passes only Loaded states downstream and silently drops every other state, which narrows the
 * element type so later stages need no cast.
 */
package ru.melrero.organization_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

class LoadedStateCollector<T, S>(
    private val downstream: FlowCollector<LoadDataBySelectorState.Idle.Loaded<T, S>>
) : FlowCollector<LoadDataBySelectorState<T, S>> {

    override suspend fun emit(value: LoadDataBySelectorState<T, S>) {
        if (value is LoadDataBySelectorState.Idle.Loaded<T, S>) {
            downstream.emit(value)
        }
    }
}
