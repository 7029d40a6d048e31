/*
 * Drops every state except Display and forwards Display states unchanged to the wrapped collector.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.FlowCollector

// Passes on only displayed states.
internal class TaskToolbarObserveWhenCollector<T>(
    private val unsafeFlow: FlowCollector<T>
) : FlowCollector<TaskViewState> {

    override suspend fun emit(value: TaskViewState) {
        if (value is TaskViewState.Display) {
            // The cast is unchecked, so T has to accept Display values.
            @Suppress("UNCHECKED_CAST")
            unsafeFlow.emit(value as T)
        }
    }
}
