/*
 * Collector that forwards only InProgress task-action states downstream.
 */
package ru.melrero.registration_social_network

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

class InProgressFilter<T>(
    private val downstream: FlowCollector<TaskActionState.InProgress<T>>
) : FlowCollector<TaskActionState<T>> {

    override suspend fun emit(value: TaskActionState<T>) {
        // Any other state is dropped without emitting, so downstream sees only InProgress values.
        if (value is TaskActionState.InProgress<T>) {
            downstream.emit(value)
        }
    }

}
