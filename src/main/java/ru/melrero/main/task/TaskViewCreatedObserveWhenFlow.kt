/*
 * Narrows a view state flow to Idle states, wrapping the downstream collector in
 * TaskViewCreatedObserveWhenCollector on each collect call.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskViewCreatedObserveWhenFlow(
    private val upstream: Flow<TaskViewState>
) : Flow<TaskViewState> {

    override suspend fun collect(collector: FlowCollector<TaskViewState>) {
        upstream.collect(TaskViewCreatedObserveWhenCollector(collector))
    }
}
