/*
 * Forwards only LoadDataPlainState.Idle.Loaded values to the wrapped collector, whatever their
 * data type. Every other value, including in-progress states, is dropped.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector24(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LoadDataPlainState.Idle.Loaded<*>) unsafeFlow.emit(value)
    }
}
