/*
 * Models the task screen as states. Idle becomes Display once a task and account info exist,
 * Display.confirmTask moves to Processing, and Processing ends in Completed.Success or
 * Completed.Failed when its TaskState finishes. Each Completed state keeps the Display it came
 * from and returns to it through backToDisplay.
 */
package ru.melrero.main.task

import common.library.android.string.RString
import common.library.core.orFalse
import common.library.core.state.task.TaskState

import ru.melrero.api.account.AccountInfo
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskId

sealed class TaskViewState {
    data object Idle : TaskViewState() {
        fun displaying(task: Task, accountInfo: AccountInfo): Display =
            Display(task, accountInfo)
    }

    sealed class Completed : TaskViewState() {
        data class Success(
            private val display: Display,
            private val newTask: Task
        ) : Completed() {
            /**
             * Returns the earlier display with its task replaced by the confirmed result and its
             * account info kept.
             */
            fun backToDisplay(): Display = display.updateTask(newTask)
        }

        data class Failed(
            private val display: Display,
            val error: RString?
        ) : Completed() {
            fun backToDisplay(): Display = display
        }
    }

    data class Display(
        val task: Task,
        val accountInfo: AccountInfo
    ) : TaskViewState() {
        fun isTaskConfirmed(): Boolean = task.isConfirmed

        /**
         * Matches the first volunteer whose identity equals the account identity. If no volunteer
         * matches, orFalse makes the result false.
         */
        fun isIPrimaryVolunteer(): Boolean {
            return task.volunteers.firstOrNull { it.identity == accountInfo.identity }
                ?.isPrimary
                .orFalse()
        }

        fun updateTask(item: Task): Display =
            copy(task = item)

        /**
         * Starts confirmation by moving an idle TaskState into execution with this task's
         * identity, and keeps this display so the result can return to it.
         */
        fun confirmTask(): TaskViewState {
            return Processing(
                display = this,
                taskState = TaskState.Idle.awaiting<Task, TaskId>().execute(task.identity)
            )
        }
    }

    data class Processing(
        private val display: Display,
        val taskState: TaskState<Task, TaskId>
    ) : TaskViewState() {
        fun updateTaskState(action: (TaskState<Task, TaskId>) -> TaskState<Task, TaskId>): TaskViewState {
            val newState = action(taskState)
            // Finished results leave Processing: success carries the returned task, and failure
            // turns the exception into a message through ErrorMessages. Any other state stays in
            // Processing with the new TaskState.
            return when (newState) {
                is TaskState.Idle.Completed.Success -> Completed.Success(
                    display,
                    newTask = newState.result
                )
                is TaskState.Idle.Completed.Fail -> Completed.Failed(
                    display,
                    error = ErrorMessages.ofException(newState.error)
                )
                else -> copy(taskState = newState)
            }
        }
    }
}
