/*
 * Holds the comments screen's state machine: Idle starts both loads and becomes DataLoading, which
 * tracks the awaiting-review and posted-review loads separately and becomes State once both are
 * Loaded. Every transition returns a new value, so callers must replace the state they hold with
 * the result.
 */
package ru.melrero.main.profile.comments

import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.api.comments.PostedVacancyReview

sealed class CommentsState {

    data class State(
        val readyToReview: PersistentList<AwaitingReviewVacancy>,
        val postedComments: PersistentList<PostedVacancyReview>
    ) : CommentsState()

    data class DataLoading(
        val awaitingReviewVacanciesDataState: LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>,
        val postedVacanciesReviewDataState: LoadDataPlainState<PersistentList<PostedVacancyReview>>,
    ) : CommentsState() {

        /**
         * Replaces each Failed load with the result of its handle() call and leaves any other load
         * untouched, so the state stays DataLoading.
         */
        fun handleAll(): CommentsState = copy(
            awaitingReviewVacanciesDataState =
                    if (awaitingReviewVacanciesDataState is LoadDataPlainState.Idle.Failed)
                        awaitingReviewVacanciesDataState.handle()
                    else awaitingReviewVacanciesDataState,
            postedVacanciesReviewDataState =
                    if (postedVacanciesReviewDataState is LoadDataPlainState.Idle.Failed)
                        postedVacanciesReviewDataState.handle()
                    else postedVacanciesReviewDataState,
        )

        /**
         * Applies action to the awaiting-review load only. If the posted-review load is already
         * Loaded and action yields Loaded, the result is State with both lists; otherwise it stays
         * DataLoading with the new awaiting state, so whichever load finishes second triggers the
         * switch.
         */
        fun updateReadyToRateEventsDataState(
            action: (LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>)
            -> LoadDataPlainState<PersistentList<AwaitingReviewVacancy>>
        ): CommentsState {
            val newReadyToRateDataState = action(awaitingReviewVacanciesDataState)
            val newPostedCommentsDataState = postedVacanciesReviewDataState
            return if (newReadyToRateDataState is LoadDataPlainState.Idle.Loaded
                && newPostedCommentsDataState is LoadDataPlainState.Idle.Loaded
            ) State(
                readyToReview = newReadyToRateDataState.data,
                postedComments = newPostedCommentsDataState.data
            )
            else {
                copy(awaitingReviewVacanciesDataState = newReadyToRateDataState)
            }
        }

        /**
         * Mirror of the method above for the posted-review load; the awaiting-review load is read
         * here but never changed.
         */
        fun updatePostedCommentsDataState(
            action: (LoadDataPlainState<PersistentList<PostedVacancyReview>>)
            -> LoadDataPlainState<PersistentList<PostedVacancyReview>>
        ): CommentsState {
            val newReadyToRateDataState = awaitingReviewVacanciesDataState
            val newPostedCommentsDataState = action(postedVacanciesReviewDataState)
            return if (newReadyToRateDataState is LoadDataPlainState.Idle.Loaded
                && newPostedCommentsDataState is LoadDataPlainState.Idle.Loaded
            ) State(
                readyToReview = newReadyToRateDataState.data,
                postedComments = newPostedCommentsDataState.data
            )
            else {
                copy(postedVacanciesReviewDataState = newPostedCommentsDataState)
            }
        }
    }

    data object Idle : CommentsState() {

        /**
         * Both loads begin from empty() with load() applied, and the result is always DataLoading,
         * never State.
         */
        fun requestDataLoading(): CommentsState = DataLoading(
            awaitingReviewVacanciesDataState = LoadDataPlainState.Idle.empty<PersistentList<AwaitingReviewVacancy>>().load(),
            postedVacanciesReviewDataState = LoadDataPlainState.Idle.empty<PersistentList<PostedVacancyReview>>().load()
        )
    }
}
