package ru.melrero.main.task_report

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

internal class InProgressCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Only InProgress states reach downstream; every other value is dropped without error.
        if (value is TaskActionState.InProgress) {
            downstream.emit(value)
        }
    }
}
