/*
 * Filters LoadDataByIdentityState values down to Idle.Loaded ones and forwards each unchanged to
 * the wrapped collector; the safe cast turns any other state into a no-op instead of an exception.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

class LoadedStateCollector<T, I>(
    private val collector: FlowCollector<LoadDataByIdentityState.Idle.Loaded<T, I>>
) : FlowCollector<LoadDataByIdentityState<T, I>> {
    // Passes on only loaded states
    override suspend fun emit(value: LoadDataByIdentityState<T, I>) {
        (value as? LoadDataByIdentityState.Idle.Loaded<T, I>)
            ?.let { loaded ->
                collector.emit(
                    value = loaded
                )
            }
    }
}
