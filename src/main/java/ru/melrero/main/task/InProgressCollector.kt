/*
 * Passes only task InProgress states from an untyped upstream on to a downstream collector, cast
 * to T, and silently drops every other value.
 */
package ru.melrero.main.task

import common.library.core.state.task.TaskState

import kotlinx.coroutines.flow.FlowCollector

internal class InProgressCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TaskState.InProgress<*, *>) {
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as T)
        }
    }
}
