/*
 * Runs when the posted-reviews flow finishes. It sorts the review/vacancy pairs from a list shared
 * with the collector by vacancy identity, wraps each pair as a comment item, and submits the
 * result to the fragment's posted reviews adapter.
 */
package ru.melrero.main.profile.comments

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.profile.comments.adapters.PostedVacanciesReviewAdapter

internal class PostedCommentsCompletion(
    private val fragment: CommentsFragment,
    private val postedVacancyReviewAndVacancy: MutableList<Pair<PostedVacancyReview, Vacancy>>
) {
    /**
     * Neither argument is read, so the submitted list depends only on what the shared list holds
     * when completion runs.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<PostedVacancyReview, Vacancy>>,
        e: Throwable?
    ) {
        val adapter = fragment.postedVacanciesReviewAdapter
        // sortedWith returns a new list and leaves the shared list unchanged. An empty list yields
        // an empty submission.
        val sortedVacanciesReview = postedVacancyReviewAndVacancy.sortedWith(
            PostedCommentsIdentityComparator()
        )
        val sortedItems = sortedVacanciesReview.map {
            PostedVacanciesReviewAdapter.CommentItem(
                PostedVacanciesReviewAdapter.Item(
                    it.second,
                    it.first
                )
            )
        }
        adapter.submitList(sortedItems.toPersistentList())
    }
}
