/*
 * Wraps a collector and forwards only values that are TaskActionState.InProgress, silently
 * dropping every other value.
 */
package ru.melrero.reset_password

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

class InProgressCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TaskActionState.InProgress<*>) {
            collector.emit(value)
        }
    }
}
