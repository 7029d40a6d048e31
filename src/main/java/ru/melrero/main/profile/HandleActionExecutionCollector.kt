/*
 * Removes one vacancy from favorites for each in-progress task it receives, then writes the result
 * back into the screen state. On success the task state is mapped with
 * VacancyFavoritesFragmentInProgressSuccessMapper. On failure a warning is logged, an error
 * message is shown, and the task is failed with the caught error.
 */
package ru.melrero.main.profile

import common.library.android.string.rString
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.domain.VacancyId

internal class HandleActionExecutionCollector(
    private val state: ScreenState<VacancyFavoritesState>,
    private val fragment: VacancyFavoritesFragment,
) : FlowCollector<TaskActionState.InProgress<VacancyId>> {

    override suspend fun emit(actionState: TaskActionState.InProgress<VacancyId>) {
        val params = actionState.params

        try {
            fragment.dobroApi.profile().removeVacancyFromFavorites(params)
            // The update applies only while the screen is still processing a removal. Any other
            // state is left as it is, because it may have changed while the request ran.
            state.agent.send { current ->
                when (current) {
                    is VacancyFavoritesState.RemoveFavoriteProcessing -> current.updateTaskState(VacancyFavoritesFragmentInProgressSuccessMapper)
                    else -> current
                }
            }
        } catch (cancel: CancellationException) {
            // Cancellation ends the action without reporting an error
        } catch (error: Throwable) {
            fragment.logger.warning { "Failed to remove vacancy from favorites" }
            fragment.messageDisplay.showMessage(R.string.error_load_failed.rString)
            state.agent.send { current ->
                when (current) {
                    is VacancyFavoritesState.RemoveFavoriteProcessing -> current.updateTaskState {
                        // Only a task that is still in progress is failed, so a task that has
                        // already finished is not overwritten.
                        if (it is TaskActionState.InProgress) it.fail(error) else it
                    }
                    else -> current
                }
            }
        }
    }
}
