/*
 * Wraps a downstream collector and forwards only loaded idle load states; every other emitted
 * value, of any type, is dropped without any signal.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadedFilterCollector<T>(
    private val downstream: FlowCollector<T>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is LoadDataPlainState.Idle.Loaded<*>) {
            downstream.emit(value)
        }
    }
}
