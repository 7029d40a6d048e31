/*
 * Models the event favorites screen as a state machine. Idle starts loading, and Processing holds
 * the favorites load state. RemoveFavoriteProcessing runs a removal task on top of a saved
 * Processing, and Completed reports the outcome of that task. Each transition returns a new state
 * value, so callers replace the state they hold with the result.
 */
package ru.melrero.main.profile

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState

import kotlinx.collections.immutable.PersistentList

import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId

sealed class EventFavoritesState {

    data object Idle : EventFavoritesState() {

        /**
         * Starts from an empty idle load state and moves it straight to loading.
         */
        fun loadData(): EventFavoritesState = Processing(
            favoritesDataState = LoadDataPlainState.Idle.empty<PersistentList<Event>>().load()
        )
    }

    data class Processing(
        val favoritesDataState: LoadDataPlainState<PersistentList<Event>>
    ) : EventFavoritesState() {

        fun updateFavoritesDataState(
            action: (LoadDataPlainState<PersistentList<Event>>) -> LoadDataPlainState<PersistentList<Event>>
        ): EventFavoritesState = copy(
            favoritesDataState = action(favoritesDataState)
        )

        /**
         * Restarts loading according to the current state: an empty state loads, a loaded one
         * refreshes and a failed one retries. Any other state, such as one already loading, is
         * kept as it is.
         */
        fun refresh(): Processing = copy(
            favoritesDataState = when (favoritesDataState) {
                is LoadDataPlainState.Idle.Empty -> favoritesDataState.load()
                is LoadDataPlainState.Idle.Loaded -> favoritesDataState.refresh()
                is LoadDataPlainState.Idle.Failed -> favoritesDataState.retry()
                else -> favoritesDataState
            }
        )

        /**
         * Marks a failed load as handled; any other load state is returned unchanged.
         */
        fun handleAnyFailed(): Processing = copy(
            favoritesDataState = when (favoritesDataState) {
                is LoadDataPlainState.Idle.Failed -> favoritesDataState.handle()
                else -> favoritesDataState
            }
        )

        /**
         * Keeps this Processing so the screen can return to it after removal. The task starts
         * executing at once with a Remove request.
         */
        fun removeEventFromFavorites(eventId: EventId): EventFavoritesState =
            RemoveFavoriteProcessing(
                processing = this,
                taskState = TaskActionState.Idle.awaiting<AddOrRemoveEventFavoriteRequest>().execute(
                    AddOrRemoveEventFavoriteRequest(
                        eventId, FavoriteMode.Remove
                    )
                )
            )
    }

    sealed class Completed : EventFavoritesState() {

        data class Success(private val processing: Processing) : Completed() {

            /**
             * After a successful removal, the list reloads through refresh(), which uses the same
             * branches as Processing.refresh().
             */
            fun backToProcessing(): Processing = processing.refresh()
        }

        data class Failed(
            private val processing: Processing,
            val error: RString?,
        ) : Completed() {

            /**
             * On failure, the saved Processing comes back unchanged, without reloading.
             */
            fun backToProcessing(): Processing = processing
        }
    }

    data class RemoveFavoriteProcessing(
        private val processing: Processing,
        val taskState: TaskActionState<AddOrRemoveEventFavoriteRequest>,
    ) : EventFavoritesState() {

        fun updateTaskState(
            action: (TaskActionState<AddOrRemoveEventFavoriteRequest>) -> TaskActionState<AddOrRemoveEventFavoriteRequest>
        ): EventFavoritesState {
            // The updated task state picks the next screen state. Success and Fail move to
            // Completed, and a failure's exception is turned into a message. Other task states
            // stay here with the new task state.
            val state = action(taskState)
            return when (state) {
                is TaskActionState.Idle.Completed.Success -> Completed.Success(processing)
                is TaskActionState.Idle.Completed.Fail -> Completed.Failed(
                    processing, ErrorMessages.ofException(state.error)
                )
                else -> copy(taskState = state)
            }
        }
    }
}
