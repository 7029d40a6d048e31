package ru.melrero.reset_password

import common.library.android.string.rString
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.api.overview.setNewPassword

class ProgressCollector(
    private val screenState: ScreenState,
    private val fragment: NewPasswordFragment,
    private val newPasswordRequest: NewPasswordRequest
) : FlowCollector<TaskActionState.InProgress<NewPasswordTaskRequest>> {
    override suspend fun emit(value: TaskActionState.InProgress<NewPasswordTaskRequest>) {
        try {
            fragment.api.overview().setNewPassword(
                token = newPasswordRequest.token,
                userId = newPasswordRequest.userId,
                password = value.params.password,
            )
        } catch (e: CancellationException) {
            // Cancellation exits without marking the task failed, so the task state stays
            // InProgress.
            return
        } catch (e: Throwable) {
            // Any other request failure shows an error and fails the task.
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screenState.agent.send { state ->
                if (state is NewPasswordState.Processing) {
                    // Only an InProgress task is failed. If the screen or task state changed
                    // meanwhile, it is left as is.
                    state.updateTaskState { currentTaskState ->
                        if (currentTaskState is TaskActionState.InProgress) {
                            currentTaskState.fail(e)
                        } else {
                            currentTaskState
                        }
                    }
                } else {
                    state
                }
            }
            // Skips the success update below.
            return
        }
        try {
            // Reached only after setNewPassword returned without throwing.
            screenState.agent.send { state ->
                if (state is NewPasswordState.Processing) {
                    state.updateTaskState { currentTaskState ->
                        if (currentTaskState is TaskActionState.InProgress) {
                            currentTaskState.success()
                        } else {
                            currentTaskState
                        }
                    }
                } else {
                    state
                }
            }
        } catch (e: CancellationException) {
            // cancellation ends the update silently
        } catch (e: Throwable) {
            // A failure while sending the success update is reported like a request failure.
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screenState.agent.send { state ->
                if (state is NewPasswordState.Processing) {
                    state.updateTaskState { currentTaskState ->
                        if (currentTaskState is TaskActionState.InProgress) {
                            currentTaskState.fail(e)
                        } else {
                            currentTaskState
                        }
                    }
                } else {
                    state
                }
            }
        }
    }
}
