/*
 * Performs one profile save per in-progress task state and reports the result back to the screen
 * state. On success it sends ProcessingUpdate. On failure it logs a warning, shows an error
 * message and sends ProcessingFailureUpdate with the error.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.string.rString
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.api.profile.dto.SaveUserRequest

internal class ProgressEmitter(
    private val screenState: ScreenState<ProfileOrganizationEditState>,
    private val fragment: ProfileOrganizationEditFragment
) : FlowCollector<TaskActionState.InProgress<SaveUserRequest>> {

    override suspend fun emit(value: TaskActionState.InProgress<SaveUserRequest>) {
        // Cancellation is caught before the general handler, so a cancelled save shows no error
        // and sends no failure update.
        try {
            val request = value.params
            val api = fragment.dobroApi.profile()
            api.saveUser(request.userId, request.body)
            screenState.agent.send(ProcessingUpdate())
        } catch (e: CancellationException) {
            // Cancelled, do nothing.
        } catch (e: Throwable) {
            fragment.logger.warning(FailedToSaveUserMessage)
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            screenState.agent.send(ProcessingFailureUpdate(e))
        }
    }
}
