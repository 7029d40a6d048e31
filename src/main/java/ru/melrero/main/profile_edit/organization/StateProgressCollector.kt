/*
 * Forwards a task state to the wrapped collector only when it is InProgress and drops every other
 * state; it suspends while the downstream collector handles the value.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.profile.dto.SaveUserRequest

internal class StateProgressCollector(
    private val collector: FlowCollector<TaskActionState.InProgress<SaveUserRequest>>
) : FlowCollector<TaskActionState<SaveUserRequest>> {

    override suspend fun emit(value: TaskActionState<SaveUserRequest>) {
        if (value is TaskActionState.InProgress) {
            collector.emit(value)
        }
    }
}
