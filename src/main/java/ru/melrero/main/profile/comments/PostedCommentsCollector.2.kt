package ru.melrero.main.profile.comments

import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.domain.vacancy.Vacancy

internal class PostedCommentsCollector(
    private val postedVacancyReviewAndVacancy: MutableList<Pair<PostedVacancyReview, Vacancy>>
) {
    /**
     * Appends to the list that the matching completion later sorts, so both must share one
     * instance.
     */
    suspend operator fun invoke(item: Pair<PostedVacancyReview, Vacancy>) {
        postedVacancyReviewAndVacancy.add(item)
    }
}
