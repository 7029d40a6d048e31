package ru.melrero.main.profile.comments

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataPlainState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.comments.PostedVacancyReview

class PostedCommentsOptionCollector(
    private val collector: FlowCollector<Option<LoadDataPlainState<PersistentList<PostedVacancyReview>>>>,
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?,
    ) {
        // The cast throws ClassCastException for anything but DataLoading. A null data state is
        // emitted as None.
        collector.emit((value as CommentsState.DataLoading).postedVacanciesReviewDataState.toOption())
    }
}
