/*
 * Watches the vacancy screen state for an in-progress add or remove favorite task and calls the
 * matching profile API. It then writes the task's success or failure back through the state agent,
 * so the state drives the request and receives its outcome.
 */
package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest
import ru.melrero.main.profile.FavoriteMode
import ru.melrero.main.vacancy.states.VacancyState

internal suspend fun VacancyFragment.handleFavoriteActions(
    state: ScreenState<VacancyState>
) {
    // Only the task state of AddOrRemoveFavoriteProcessing passes, and distinctUntilChanged keeps
    // a repeated identical emission from starting a second API call.
    state
        .observe()
        .map { currentState -> currentState as? VacancyState.AddOrRemoveFavoriteProcessing }
        .map { processing -> processing?.taskState }
        .distinctUntilChanged()
        .filterNotNull()
        .filterIsInstance<TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>>()
        .collect { task ->
            try {
                val params = task.params
                // The request's favoriteMode picks the profile endpoint, and its vacancyId is
                // passed on.
                when (params.favoriteMode) {
                    FavoriteMode.Add ->
                        api.profile().addVacancyToFavorites(params.vacancyId)
                    FavoriteMode.Remove ->
                        api.profile().removeVacancyFromFavorites(params.vacancyId)
                }

                // The state is checked again inside the agent because it may have left processing,
                // or the task may have stopped being in progress, while the call ran; in that case
                // it is returned unchanged.
                state.agent.send { currentState ->
                    if (currentState is VacancyState.AddOrRemoveFavoriteProcessing) {
                        currentState.updateTaskState { taskState ->
                            if (taskState is TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>) {
                                taskState.success()
                            } else {
                                taskState
                            }
                        }
                    } else {
                        currentState
                    }
                }
            } catch (error: CancellationException) {
                // Cancellation ends handling of this task without writing success or failure into
                // the state.
                return@collect
            } catch (error: Throwable) {
                logger.warning { "Failed to add or remove vacancy favorite" }
                // Any other error is logged and recorded as the task's failure, under the same
                // checks as the success path.
                state.agent.send { currentState ->
                    if (currentState is VacancyState.AddOrRemoveFavoriteProcessing) {
                        currentState.updateTaskState { taskState ->
                            if (taskState is TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>) {
                                taskState.fail(error)
                            } else {
                                taskState
                            }
                        }
                    } else {
                        currentState
                    }
                }
            }
        }
}
