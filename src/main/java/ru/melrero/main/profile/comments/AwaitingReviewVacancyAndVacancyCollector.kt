/*
 * Wraps a downstream collector so that each awaiting review item reaches it paired with its
 * vacancy, which is fetched by the id the fragment parses.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy

// Pairs each awaiting review item with its vacancy loaded from the API.
class AwaitingReviewVacancyAndVacancyCollector(
    private val collector: FlowCollector<Pair<AwaitingReviewVacancy, Vacancy>>,
    private val fragment: CommentsFragment
) : FlowCollector<AwaitingReviewVacancy> {

    /**
     * Items go one at a time, since emit suspends through the fetch and the downstream emit. A
     * failing fetch throws out of the source's collect.
     */
    override suspend fun emit(value: AwaitingReviewVacancy) =
        collector.emit(
            value = value to fragment.api.vacancy().getVacancy(
                VacancyId.restore(
                    fragment.parseVacancyId(value.vacancy)
                )
            )
        )
}
