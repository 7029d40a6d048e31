package common.library.core.variable

import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskActionState.InProgress

/**
 * Moves an in-progress task to success; other states pass unchanged.
 */
object SuccessUpdate : (TaskActionState) -> TaskActionState {
    override fun invoke(status: TaskActionState): TaskActionState = when (status) {
        is InProgress -> status.success()
        else -> status
    }
}
