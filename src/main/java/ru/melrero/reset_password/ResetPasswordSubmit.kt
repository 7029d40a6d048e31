/*
 * Sends a password-reset request for the email held in an in-progress task, then updates the
 * fragment's state through its agent. On success the state goes through
 * ResetPasswordSendWhenProcessing. On failure a warning is logged and, only while the state is
 * Processing, the task is marked failed and the shared isTimeoutException flag is set.
 */
package ru.melrero.reset_password

import common.library.core.state.task.TaskActionState
import kotlin.jvm.internal.Ref
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.resetPassword

internal class ResetPasswordSubmit(
    private val fragment: ResetPasswordFragment,
    private val isTimeoutException: Ref.BooleanRef,
) {
    suspend operator fun invoke(progress: TaskActionState.InProgress<ResetPasswordRequestParams>) {
        val handleException: (Exception) -> Unit = { exception ->
            fragment.logger.warning { "Failed to reset password." }

            fragment.state.agent.send { stateRaw ->
                when (stateRaw) {
                    is ResetPasswordState.Processing -> {
                        val parts = exception.message?.split(' ') ?: emptyList()
                        // The status code is expected as the second-to-last word of the message.
                        isTimeoutException.element = parts.getOrElse(parts.size - 2) { 1 } == "429"
                        stateRaw.updateTask(ResetPasswordFailureUpdate(exception))
                    }
                    else -> {
                        // Other states are returned unchanged, so the flag keeps its previous
                        // value.
                        stateRaw
                    }
                }
            }
        }

        safeRun(
            onError = handleException,
        ) {
            fragment.api.overview().resetPassword(progress.params.email)
            fragment.state.agent.send { state ->
                ResetPasswordSendWhenProcessing()(state)
            }
        }
    }
}
