/*
 * Applies ReadyToRateSuccessUpdate to the ready-to-rate part of a CommentsState.DataLoading. Any
 * other state is returned unchanged.
 */
package ru.melrero.main.profile.comments

internal class ReadyToRateSuccessUpdateAction(
    private val result: Any?,
) {
    operator fun invoke(state: Any?): Any? =
        if (state is CommentsState.DataLoading)
            state.updateReadyToRateEventsDataState(ReadyToRateSuccessUpdate(result))
        else
            state
}
