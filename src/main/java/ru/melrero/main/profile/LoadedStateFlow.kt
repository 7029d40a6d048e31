/*
 * Filters an untyped state stream so that only Idle.Loaded values reach the collector, unchanged;
 * other states, including reloading ones, are dropped.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only loaded states.
private class LoadedStateFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect {
        // Star projections are needed because the generic arguments are erased at runtime.
        if (it is LoadDataByIdentityState.Idle.Loaded<*, *>) {
            collector.emit(it)
        }
    }
}
