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
        // Anything but DataLoading (the lists shown) is emitted as None, so the load a sent review
        // restarts is not dropped as a repeat.
        collector.emit((value as? CommentsState.DataLoading)?.postedVacanciesReviewDataState.toOption())
    }
}
