/*
 * Sits between an upstream flow and a downstream collector, so downstream receives only some of
 * the upstream task states.
 */
package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.CheckInRequest

/**
 * Фильтрует события по типу [TaskActionState.InProgress]
 */
class InProgressStateCollector(
    private val downstream: FlowCollector<TaskActionState<CheckInRequest>>
) : FlowCollector<TaskActionState<CheckInRequest>> {

    override suspend fun emit(value: TaskActionState<CheckInRequest>) {
        // For any other state emit returns at once, and downstream receives nothing for it, not
        // even a placeholder.
        if (value is TaskActionState.InProgress) {
            downstream.emit(value)
        }
    }
}
