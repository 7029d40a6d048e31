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
        // A state other than CommentsState.DataLoading (the lists shown) becomes None and is
        // still emitted, not skipped, so the load a sent review restarts is not dropped as a repeat.
        val valueAsDataLoadingState = value as? CommentsState.DataLoading
        valueAsDataLoadingState?.awaitingReviewVacanciesDataState.toOption()
            .also { collector.emit(it) }
    }
}
