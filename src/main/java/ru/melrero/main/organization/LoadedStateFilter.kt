/*
 * Narrows an untyped stream down to loaded states, so that later steps can rely on that type.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only values that are loaded states.
internal class LoadedStateFilter(
    private val downstream: FlowCollector<LoadDataByIdentityState.Idle.Loaded<*, *>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every other value are dropped without any error.
        if (value is LoadDataByIdentityState.Idle.Loaded<*, *>) downstream.emit(value)
    }
}
