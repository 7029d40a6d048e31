/*
 * Wraps a downstream collector to filter what reaches it.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

class LoadedStateCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a Loaded state is dropped without notice.
        if (value is LoadDataByIdentityState.Idle.Loaded<*, *>) {
            collector.emit(value)
        }
    }
}
