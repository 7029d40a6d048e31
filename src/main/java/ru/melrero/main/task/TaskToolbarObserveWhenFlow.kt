/*
 * Narrows a view state flow to Display states by wrapping each collector in
 * TaskToolbarObserveWhenCollector. Placed before TaskToolbarMapFlow, it keeps that mapping's cast
 * from failing.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskToolbarObserveWhenFlow(private val upstream: Flow<TaskViewState>) : Flow<TaskViewState> {

    override suspend fun collect(collector: FlowCollector<TaskViewState>) {
        upstream.collect(TaskToolbarObserveWhenCollector(collector))
    }
}
