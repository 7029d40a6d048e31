/*
 * Ignores the given state and returns idle with a data load requested.
 */
package ru.melrero.main.profile.comments

class BottomSheetReturnState {
    suspend operator fun invoke(state: CommentsState): CommentsState =
        CommentsState.Idle.requestDataLoading()
}
