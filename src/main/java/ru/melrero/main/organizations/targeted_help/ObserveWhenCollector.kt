/*
 * Hands task states of the Fail kind to a collector typed as Any and returns without emitting for
 * every other state, so downstream receives only failures.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<TaskActionState<*>> {

    // Passes on only failed task states.
    override suspend fun emit(
        value: TaskActionState<*>
    ) {
        if (value is TaskActionState.Idle.Completed.Fail<*>) {
            collector.emit(value)
        }
    }
}
