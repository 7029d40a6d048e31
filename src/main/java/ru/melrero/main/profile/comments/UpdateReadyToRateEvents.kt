/*
 * Fills the ready-to-review section from a State: an empty list hides the counter and shows the
 * empty view, otherwise the count is shown and vacancy pairs are gathered before display.
 */
package ru.melrero.main.profile.comments

import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.domain.vacancy.Vacancy
import common.library.android.widget.gone
import common.library.android.widget.visible
import kotlinx.coroutines.flow.onCompletion

internal suspend fun CommentsFragment.updateReadyToRateEvents(state: CommentsState.State) {
    if (state.readyToReview.isEmpty()) {
        binding.profileMeRequestsCount.gone()
        binding.commentsEventsToRateEmpty.visible()

        // Clears the adapter so rows from an earlier non-empty state do not remain.
        awaitingReviewVacanciesAdapter.submitList(emptyList())
    } else {
        binding.commentsEventsToRateEmpty.gone()
        binding.profileMeRequestsCount.visible()
        binding.profileMeRequestsCount.text = state.readyToReview.size.toString()
        // Filled one pair per emission by the collector and passed whole to ReadyToRateCompletion
        // only when the flow completes.
        val readyToCommentListContent = mutableListOf<Pair<AwaitingReviewVacancy, Vacancy>>()
        subscribeToFlow(
            flow = getAwaitingReviewVacancyAndVacancyFlow(state.readyToReview)
                .onCompletion {
                    // Show everything collected once the flow is done
                    ReadyToRateCompletion(this@updateReadyToRateEvents, readyToCommentListContent)(this, it)
                },
            collector = {
                readyToCommentListContent.add(it)
            }
        )
    }
}
