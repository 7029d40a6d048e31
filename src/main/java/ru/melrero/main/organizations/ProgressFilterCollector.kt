/*
 * Forwards only InProgress values to the wrapped collector and silently drops every other value.
 */
package ru.melrero.main.organizations

import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.FlowCollector

/** Коллектор, пропускающий только [LoadDataBySelectorState.InProgress]. */
internal class ProgressFilterCollector<in T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Type arguments are erased, so any InProgress passes whatever its key and selector types.
        if (value is LoadDataBySelectorState.InProgress<*, *>) collector.emit(value)
    }
}
