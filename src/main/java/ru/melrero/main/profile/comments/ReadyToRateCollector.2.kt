package ru.melrero.main.profile.comments

import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.domain.vacancy.Vacancy

internal class ReadyToRateCollector(
    private val awaitingReviewVacancyAndVacancy: MutableList<Pair<AwaitingReviewVacancy, Vacancy>>
) {
    /**
     * Appends to the list that the matching completion later sorts, so both must share one
     * instance.
     */
    suspend operator fun invoke(item: Pair<AwaitingReviewVacancy, Vacancy>) {
        awaitingReviewVacancyAndVacancy.add(item)
    }
}
