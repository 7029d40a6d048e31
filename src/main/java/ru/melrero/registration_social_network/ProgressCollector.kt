/*
 * Handles one in-progress registration step. When no settlement is given, it first registers from
 * the current settlement. It then marks the task succeeded, or failed with the thrown error,
 * through a state-to-state update.
 */
package ru.melrero.registration_social_network

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.error_handler.safeRun

class ProgressCollector<T>(
    private val state: ScreenState<SocialNetworkRegistrationState>,
    private val fragment: SocialNetworkRegistrationFragment
) : FlowCollector<TaskActionState.InProgress<SocialNetworkRegistrationRequestParams>> {

    override suspend fun emit(
        progress: TaskActionState.InProgress<SocialNetworkRegistrationRequestParams>
    ) {
        try {
            val params = progress.params
            // A step that already has a settlement sends no request and goes straight to success.
            if (params.settlement == null)
                safeRun(
                    onError = UnderageErrorHandler(fragment, params),
                    block = { fragment.registerFromCurrentSettlement(params) }
                )
            // The update applies only while the state is Registration and its task is still
            // InProgress; otherwise it returns the value unchanged, so a task finished elsewhere
            // is not overwritten.
            state.agent.send {
                if (it is SocialNetworkRegistrationState.Registration)
                    it.updateTask { onUpdateState ->
                        if (onUpdateState is TaskActionState.InProgress)
                            onUpdateState.success()
                        else
                            onUpdateState
                    }
                else
                    it
            }
        } catch (_: CancellationException) {
            // Cancellation leaves the task state untouched
        } catch (t: Throwable) {
            // Any other throwable, including one from the success update, fails the task under the
            // same checks.
            state.agent.send {
                if (it is SocialNetworkRegistrationState.Registration)
                    it.updateTask { onUpdateState ->
                        if (onUpdateState is TaskActionState.InProgress)
                            onUpdateState.fail(t)
                        else
                            onUpdateState
                    }
                else
                    it
            }
        }
    }

}
