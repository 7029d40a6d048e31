/*
 * Filters flow values for a downstream collector: only in-progress load states are forwarded, and
 * every other value is dropped without emitting anything.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

class InProgressCollector<T>(
    private val collector: FlowCollector<Any>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        when(value) {
            is LoadDataPlainState.InProgress<*> -> collector.emit(value)
            else -> {}
        }
    }
}
