/*
 * Turns an in-progress save task into a failed one carrying the stored error; any other task state
 * is returned unchanged, so a task that is no longer running is not touched.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.state.task.TaskActionState
import ru.melrero.api.profile.dto.SaveUserRequest

internal class FailureStateSelector(
    private val e: Throwable
) : (TaskActionState<SaveUserRequest>) -> TaskActionState<SaveUserRequest> {

    override fun invoke(state: TaskActionState<SaveUserRequest>): TaskActionState<SaveUserRequest> {
        if (state !is TaskActionState.InProgress<SaveUserRequest>) return state
        return state.fail(e)
    }
}
