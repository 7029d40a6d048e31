/*
 * A flow of check-in task states that forwards only the InProgress values from upstream by
 * wrapping the caller's collector in InProgressStateCollector.
 */
package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.CheckInRequest

class TaskStateFlow(
    private val upstream: Flow<TaskActionState<CheckInRequest>>
) : Flow<TaskActionState<CheckInRequest>> {

    override suspend fun collect(collector: FlowCollector<TaskActionState<CheckInRequest>>) {
        // Each call to collect starts a new collection of upstream.
        upstream.collect(InProgressStateCollector(collector))
    }
}
