/*
 * Fails an in-progress reset-password task with the captured error and returns any other task
 * state unchanged.
 */
package ru.melrero.reset_password

import common.library.core.state.task.TaskActionState

internal class ResetPasswordFailureUpdate(
    private val error: Exception
) : (TaskActionState<ResetPasswordRequestParams>) -> TaskActionState<ResetPasswordRequestParams> {

    override fun invoke(task: TaskActionState<ResetPasswordRequestParams>): TaskActionState<ResetPasswordRequestParams> =
        if (task is TaskActionState.InProgress) {
            task.fail(error)
        } else {
            // Tasks not in progress are returned as given.
            task
        }
}
