/*
 * Applies ReadyToRateFailUpdate to the ready-to-rate part of a CommentsState.DataLoading. Any
 * other state passes through untouched.
 */
package ru.melrero.main.profile.comments

internal class ReadyToRateFailUpdateAction(
    private val error: Throwable,
) {
    operator fun invoke(state: Any?): Any? =
        if (state is CommentsState.DataLoading)
            state.updateReadyToRateEventsDataState(ReadyToRateFailUpdate(error))
        else
            state
}
