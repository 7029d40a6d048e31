/*
 * Watches the screen state for a favorite-removal task that has entered progress, performs the
 * request, and writes the outcome back into that same state. The flow keeps only
 * RemoveFavoriteProcessing states, takes their task state, drops repeats and anything not
 * InProgress, and handles each remaining task in turn inside collect. Success and failure are both
 * written through state.agent.send with reducers that re-check the current state, because it may
 * have changed while the request was running.
 */
package ru.melrero.main.profile

import arrow.core.toOption
import common.library.android.string.rString
import common.library.core.coroutines.filterDefined
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.melrero.R

/**
 * Suspends for as long as the observed state keeps emitting, so it is meant to run in a coroutine
 * scoped to the fragment.
 */
internal suspend fun FavoriteEventsFragment.collectFavoriteEvents(state: ScreenState<EventFavoritesState>) {
    // Other states become null and then None, which filterDefined removes; distinctUntilChanged
    // runs first so an unchanged task state repeated across emissions does not start a second
    // request.
    state.observe()
        .map { it as? EventFavoritesState.RemoveFavoriteProcessing }
        .map { it?.taskState.toOption() }
        .distinctUntilChanged()
        .filterDefined()
        .filterIsInstance<TaskActionState.InProgress<*>>()
        .collect { commonState ->
            try {
                // Params of any other type throw a cast exception, which the general catch below
                // turns into a failed task.
                val taskParams = commonState.params as AddOrRemoveEventFavoriteRequest
                // Only Remove mode calls the API; any other mode goes straight to marking the task
                // successful.
                if (taskParams.favoriteMode == FavoriteMode.Remove) {
                    dobroApi.profile().removeEventFromFavorites(taskParams.eventId)
                }
                // Any state other than RemoveFavoriteProcessing comes back unchanged, and success
                // is applied only if the task is still InProgress.
                state.agent.send {
                    when (it) {
                        is EventFavoritesState.RemoveFavoriteProcessing -> {
                            it.updateTaskState { taskState ->
                                if (taskState is TaskActionState.InProgress) {
                                    taskState.success()
                                } else {
                                    taskState
                                }
                            }
                        }

                        else -> {
                            it
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation ends the handling without reporting an error
            } catch (e: Throwable) {
                // Logs, shows a generic load-failure message, then fails the task with the caught
                // exception if it is still InProgress.
                logger.warning { "ошибка в обмене информации по мероприятиям" }
                messageDisplay.showMessage(R.string.error_load_failed.rString)
                state.agent.send {
                    when (it) {
                        is EventFavoritesState.RemoveFavoriteProcessing -> {
                            it.updateTaskState { taskState ->
                                when (taskState) {
                                    is TaskActionState.InProgress -> {
                                        taskState.fail(e)
                                    }

                                    else -> taskState
                                }
                            }
                        }

                        else -> it
                    }
                }
            }
        }
}
