/*
 * Exposes only the Idle.Loaded states of a source state flow; each collect runs the source through
 * a new LoadedStateCollector, with nothing shared between separate collections.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedStateFlow<T, I>(
    private val flow: Flow<LoadDataByIdentityState<T, I>>
) : Flow<LoadDataByIdentityState.Idle.Loaded<T, I>> {
    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState.Idle.Loaded<T, I>>) {
        flow.collect(
            collector = LoadedStateCollector(
                collector = collector
            )
        )
    }
}
