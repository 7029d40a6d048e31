package ru.melrero.change_email

import common.library.android.string.rString
import common.library.core.coroutines.filterDefined
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import ru.melrero.R
import ru.melrero.api.profile.ProfileApi

internal suspend fun ChangeEmailFragment.handleChangeEmailActions(state: ScreenState<ChangeEmailState>) {
    // Each distinct InProgress action starts one change-email request, and repeated equal
    // emissions are dropped so the request is not sent twice.
    state.observe()
        .mapActionState()
        .distinctUntilChanged()
        .filterDefined()
        .filterIsInstance<TaskActionState.InProgress<ProfileApi.ChangeEmailRequest>>()
        .collect { action ->
            val request = action.params
            // CancellationException is caught before Throwable, so a cancelled request is neither
            // shown as an error nor recorded as a failed task.
            try {
                api
                    .profile()
                    .changeEmail(request)
                // The task is marked successful only while the state is still Processing with a
                // task in progress. Any other state passes through unchanged.
                state.agent.send { currentState ->
                    if (currentState is ChangeEmailState.Processing) {
                        currentState.updateTask { current ->
                            if (current is TaskActionState.InProgress) {
                                current.success()
                            } else {
                                current
                            }
                        }
                    } else {
                        currentState
                    }
                }
            } catch (e: CancellationException) {
                // Cancelled requests leave the state untouched
            } catch (e: Throwable) {
                messageDisplay.showMessage(R.string.error_load_failed.rString)
                state.agent.send { currentState ->
                    if (currentState is ChangeEmailState.Processing) {
                        currentState.updateTask { tasks ->
                            if (tasks is TaskActionState.InProgress) {
                                tasks.fail(e)
                            } else {
                                tasks
                            }
                        }
                    } else {
                        currentState
                    }
                }
            }
        }
}
