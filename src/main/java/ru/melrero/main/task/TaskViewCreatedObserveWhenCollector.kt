/*
 * Forwards only Idle states to the wrapped collector and silently drops all others.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.FlowCollector

// Passes on only idle states.
internal class TaskViewCreatedObserveWhenCollector<T>(
    private val unsafeFlow: FlowCollector<T>
) : FlowCollector<TaskViewState> {

    override suspend fun emit(value: TaskViewState) {
        if (value is TaskViewState.Idle) {
            // The cast is unchecked, so T is expected to accept Idle values.
            @Suppress("UNCHECKED_CAST")
            unsafeFlow.emit(value as T)
        }
    }
}
