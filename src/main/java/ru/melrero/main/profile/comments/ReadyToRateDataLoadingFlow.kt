/*
 * Turns each state from upstream into an optional awaiting-review load state by wrapping the
 * downstream collector in ReadyToRateDataLoadingCollector. Each upstream value gives exactly one
 * downstream emission.
 */
package ru.melrero.main.profile.comments

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.comments.AwaitingReviewVacancy

/**
 * Every collect starts a new upstream collection; a value other than CommentsState.DataLoading
 * becomes None.
 */
internal class ReadyToRateDataLoadingFlow(
    private val upstream: Flow<Any?>,
) : Flow<Option<LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>>> {

    /**
     * Suspends until upstream completes. Exceptions and cancellation from upstream or the
     * downstream collector pass straight through.
     */
    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>>>,
    ) = upstream.collect(ReadyToRateDataLoadingCollector(collector))
}
