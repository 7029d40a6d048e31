package ru.melrero.main.profile.comments

import arrow.core.Option

import common.library.core.state.load.LoadDataPlainState

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.comments.PostedVacancyReview

/**
 * Maps each DataLoading value to its posted-reviews load state as an Option, any other to None.
 */
class PostedCommentsOptionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Option<LoadDataPlainState<PersistentList<PostedVacancyReview>>>> {

    override suspend fun collect(collector: FlowCollector<Option<LoadDataPlainState<PersistentList<PostedVacancyReview>>>>) {
        upstream.collect(PostedCommentsOptionCollector(collector))
    }
}
