/*
 * Renders the posted-reviews part of a comments state. An empty list shows the empty placeholder
 * and clears the adapter. Otherwise the placeholder is hidden and the reviews are resolved into
 * review/vacancy pairs, which a collector gathers and PostedCommentsCompletion sorts and submits.
 */
package ru.melrero.main.profile.comments

import common.library.android.coroutines.subscribeToFlow
import common.library.android.widget.gone
import common.library.android.widget.visible
import kotlinx.coroutines.flow.onCompletion
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.domain.vacancy.Vacancy

internal class PostedCommentsStateHandler(private val fragment: CommentsFragment) {

    suspend operator fun invoke(state: CommentsState.State) {
        if (state.postedComments.isEmpty()) {
            fragment.binding.commentsPostedEventsEmpty.visible()
            fragment.postedVacanciesReviewAdapter.submitList(listOf())
        } else {
            fragment.binding.commentsPostedEventsEmpty.gone()
            // Each state gets a fresh list, shared only by this call's collector and completion,
            // so pairs from earlier states never mix in.
            val postedVacancyReviewAndVacancy = mutableListOf<Pair<PostedVacancyReview, Vacancy>>()
            val completion = PostedCommentsCompletion(fragment, postedVacancyReviewAndVacancy)
            // With onCompletion the adapter is given the whole collected list at the end, not one
            // item at a time.
            val flow = fragment.getVacancyReviewAndVacancyFlow(
                state.postedComments
            ).onCompletion { completion(this, it) }
            val collector = PostedCommentsListCollector(postedVacancyReviewAndVacancy)
            flow.subscribeToFlow { collector(it) }
        }
    }
}
