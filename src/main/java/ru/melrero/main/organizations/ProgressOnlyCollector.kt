/*
 * Forwards to the wrapped collector only LoadDataPlainState.InProgress values; every other value
 * is discarded.
 */
package ru.melrero.main.organizations

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

class ProgressOnlyCollector<T>(
    private val unsafeFlow: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is LoadDataPlainState.InProgress<*>) unsafeFlow.emit(value)
    }
}
