/*
 * Passes on only TaskActionState.InProgress values from an upstream flow to the wrapped collector
 * and silently drops every other value.
 */
package ru.melrero.reset_password

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class InProgressFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is TaskActionState.InProgress<*> -> collector.emit(value)
            else -> Unit
        }
    }
}
