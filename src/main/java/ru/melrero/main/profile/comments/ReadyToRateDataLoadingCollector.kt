package ru.melrero.main.profile.comments

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.comments.AwaitingReviewVacancy

internal class ReadyToRateDataLoadingCollector<T>(
    private val collector: FlowCollector<Option<LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if upstream emits anything other than
        // CommentsState.DataLoading.
        val valueAsDataLoadingState = value as CommentsState.DataLoading
        // A null data state becomes None and is still emitted, not skipped.
        valueAsDataLoadingState.awaitingReviewVacanciesDataState.toOption()
            .also { collector.emit(it) }
    }
}
