/*
 * Stateless task update that marks an in-progress reset-password task as succeeded and returns any
 * other task state unchanged.
 */
package ru.melrero.reset_password

import common.library.core.state.task.TaskActionState

internal object ResetPasswordSuccessUpdate :
    (TaskActionState<ResetPasswordRequestParams>) -> TaskActionState<ResetPasswordRequestParams> {

    override fun invoke(task: TaskActionState<ResetPasswordRequestParams>): TaskActionState<ResetPasswordRequestParams> =
        if (task is TaskActionState.InProgress) task.success() else task
}
