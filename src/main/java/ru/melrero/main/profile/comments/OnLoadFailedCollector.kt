/*
 * Turns each upstream comments-screen state into an optional error message and passes it to the
 * wrapped collector, one output for every input.
 */
package ru.melrero.main.profile.comments

import arrow.core.Option
import arrow.core.toOption
import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.error.ErrorMessages

class OnLoadFailedCollector<T>(
    private val collector: FlowCollector<Option<RString>>,
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not CommentsState.DataLoading,
        // so the upstream must emit only that state.
        val state = value as CommentsState.DataLoading

        // The awaiting-review error wins, and the posted-review error is used only when the first
        // state is not Failed. With neither failed, null reaches ErrorMessages.ofException, and
        // toOption gives None for a null result and Some otherwise.
        collector.emit(
            ErrorMessages.ofException(
                (
                    state.awaitingReviewVacanciesDataState as?
                        LoadDataPlainState.Idle.Failed<*>
                    )
                    ?.error
                    ?: (
                        state.postedVacanciesReviewDataState as?
                            LoadDataPlainState.Idle.Failed<*>
                        )
                        ?.error
            )
            .toOption()
        )
    }
}
