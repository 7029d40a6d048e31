/*
 * A single shared transition that marks an in-progress check-in task as successful and returns
 * every other task state as it was.
 */
package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import ru.melrero.main.vacancy.states.CheckInRequest

object SuccessTaskStateUpdate :
    (TaskActionState<CheckInRequest>) -> TaskActionState<CheckInRequest> {

    override fun invoke(
        oldState: TaskActionState<CheckInRequest>
    ): TaskActionState<CheckInRequest> =
        when (oldState) {
            is TaskActionState.InProgress -> oldState.success()
            else -> oldState
        }
}
