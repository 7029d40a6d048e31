/*
 * Turns an in-progress check-in task state into a failed one carrying the given cause, and returns
 * any other task state as it was.
 */
package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import ru.melrero.main.vacancy.states.CheckInRequest

/**
 * The cause is kept here and used only when invoke meets an InProgress state.
 */
class FailTaskStateUpdate(private val cause: Throwable) :
    (TaskActionState<CheckInRequest>) -> TaskActionState<CheckInRequest> {

    override fun invoke(
        oldState: TaskActionState<CheckInRequest>
    ): TaskActionState<CheckInRequest> =
        when (oldState) {
            is TaskActionState.InProgress ->
                oldState.fail(
                    cause
                )

            else -> oldState
        }
}
