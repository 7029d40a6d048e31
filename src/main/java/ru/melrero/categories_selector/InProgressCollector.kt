/*
 * Forwards only TaskActionState.InProgress values to the wrapped collector and silently drops
 * every other value.
 */
package ru.melrero.categories_selector

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

internal class InProgressCollector<T>(
    private val collector: FlowCollector<TaskActionState.InProgress<T>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TaskActionState.InProgress<*>) {
            // The type argument is erased, so this cast to T is unchecked at runtime.
            collector.emit(value as TaskActionState.InProgress<T>)
        }
    }
}
