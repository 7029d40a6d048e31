/*
 * Exposes a flow of posted reviews as a flow of review and vacancy pairs, doing the pairing
 * through the matching collector.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.domain.vacancy.Vacancy

class VacancyReviewAndVacancyFlow(
    private val source: Flow<PostedVacancyReview>,
    private val fragment: CommentsFragment
) : Flow<Pair<PostedVacancyReview, Vacancy>> {

    /**
     * The flow is cold, so each collect starts the source again and repeats every vacancy fetch.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<PostedVacancyReview, Vacancy>>
    ) = source.collect(
        collector = VacancyReviewAndVacancyCollector(
            collector = collector,
            fragment = fragment
        )
    )
}
