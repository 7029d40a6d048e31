/*
 * Exposes a flow of awaiting review items as a flow of item and vacancy pairs, doing the pairing
 * through the matching collector.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.domain.vacancy.Vacancy

class AwaitingReviewVacancyAndVacancyFlow(
    private val source: Flow<AwaitingReviewVacancy>,
    private val fragment: CommentsFragment
) : Flow<Pair<AwaitingReviewVacancy, Vacancy>> {

    /**
     * The flow is cold, so each collect starts the source again and repeats every vacancy fetch.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<AwaitingReviewVacancy, Vacancy>>
    ) = source.collect(
        collector = AwaitingReviewVacancyAndVacancyCollector(
            collector = collector,
            fragment = fragment
        )
    )
}
