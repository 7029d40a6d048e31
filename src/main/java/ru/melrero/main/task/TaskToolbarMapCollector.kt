/*
 * Forwards the task of each received state downstream, cast to the collector's element type.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.FlowCollector

// Maps each displayed state to its task.
internal class TaskToolbarMapCollector<T>(private val unsafeFlow: FlowCollector<T>) : FlowCollector<TaskViewState> {

    override suspend fun emit(value: TaskViewState) {
        // Any state that is not Display throws ClassCastException here.
        val task = (value as TaskViewState.Display).task
        @Suppress("UNCHECKED_CAST")
        unsafeFlow.emit(task as T)
    }
}
