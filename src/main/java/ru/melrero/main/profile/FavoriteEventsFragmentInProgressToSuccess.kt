/*
 * Turns an in-progress add-or-remove favorite task state into its success state.
 */
package ru.melrero.main.profile

import common.library.core.state.task.TaskActionState

object FavoriteEventsFragmentInProgressToSuccess :
    (TaskActionState<AddOrRemoveEventFavoriteRequest>) ->
    TaskActionState<AddOrRemoveEventFavoriteRequest> {

    override fun invoke(
        state: TaskActionState<AddOrRemoveEventFavoriteRequest>
    ): TaskActionState<AddOrRemoveEventFavoriteRequest> {
        // Only InProgress is changed, through its success(); every other state is returned as the
        // same instance.
        return when (state) {
            is TaskActionState.InProgress ->
                state.success()
            else -> state
        }
    }
}
