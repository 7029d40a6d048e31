/*
 * Forwards only TaskState.InProgress values, with any type arguments, to downstream and drops
 * every other value, null included.
 */
package ru.melrero.authorization

import common.library.core.state.task.TaskState
import kotlinx.coroutines.flow.FlowCollector

internal class InProgressCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TaskState.InProgress<*, *>) {
            downstream.emit(value)
        }
    }
}
