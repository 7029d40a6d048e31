/*
 * Runs when the awaiting-review flow finishes. It sorts the pairs held in the shared list by
 * vacancy identity, wraps each one as a vacancy item, and submits the result to the fragment's
 * awaiting-review adapter.
 */
package ru.melrero.main.profile.comments

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.profile.comments.adapters.AwaitingReviewVacanciesAdapter

internal class ReadyToRateCompletion(
    private val fragment: CommentsFragment,
    private val awaitingReviewVacancyAndVacancy: MutableList<Pair<AwaitingReviewVacancy, Vacancy>>
) {
    /**
     * Neither the collector nor the cause is read, so the result comes only from the shared list's
     * contents at completion.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<AwaitingReviewVacancy, Vacancy>>,
        e: Throwable?
    ) {
        val adapter = fragment.awaitingReviewVacanciesAdapter
        // Sorting yields a new list and leaves the shared one unchanged. An empty list yields an
        // empty submission.
        val sortedVacanciesReview = awaitingReviewVacancyAndVacancy.sortedWith(
            ReadyToRateIdentityComparator()
        )
        val sortedItems = sortedVacanciesReview.map {
            AwaitingReviewVacanciesAdapter.VacancyItem(
                AwaitingReviewVacanciesAdapter.Item(
                    it.second,
                    it.first
                )
            )
        }
        adapter.submitList(sortedItems.toPersistentList())
    }
}
