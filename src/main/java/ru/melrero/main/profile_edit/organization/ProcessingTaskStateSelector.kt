/*
 * Marks an in-progress save task as succeeded; any other task state is returned unchanged, so
 * applying it twice, or after the task has already failed, has no effect.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.state.task.TaskActionState
import ru.melrero.api.profile.dto.SaveUserRequest

internal object ProcessingTaskStateSelector
    : (TaskActionState<SaveUserRequest>) -> TaskActionState<SaveUserRequest> {

    override fun invoke(state: TaskActionState<SaveUserRequest>): TaskActionState<SaveUserRequest> {
        if (state !is TaskActionState.InProgress<SaveUserRequest>) return state
        return state.success()
    }
}
