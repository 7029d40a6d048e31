/*
 * Maps each upstream comments state to a flag that says whether loading progress should show.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

class ShowIfLoadingCollector<T>(
    private val collector: FlowCollector<Boolean>,
)
    : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        // The result is true only for DataLoading when at least one of its two data states is
        // InProgress. Any other value gives false instead of throwing.
        collector.emit(value is CommentsState.DataLoading
                && (value
                    .awaitingReviewVacanciesDataState
                        is LoadDataPlainState.InProgress
                    || value
                        .postedVacanciesReviewDataState
                        is LoadDataPlainState.InProgress
                    )
        )
    }
}
