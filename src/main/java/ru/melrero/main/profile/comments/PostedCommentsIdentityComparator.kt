/*
 * Orders review/vacancy pairs ascending by their vacancy's unwrapped identity. Because
 * compareValues is used, a null identity sorts before any non-null one.
 */
package ru.melrero.main.profile.comments

import ru.melrero.api.comments.PostedVacancyReview
import ru.melrero.domain.vacancy.Vacancy

class PostedCommentsIdentityComparator<T> : Comparator<T> {

    /**
     * Elements must be Pair<PostedVacancyReview, Vacancy>, or the cast throws ClassCastException.
     */
    override fun compare(
        left: T,
        right: T
    ) = compareValues(
        (left as Pair<PostedVacancyReview, Vacancy>).second.identity.unwrap(),
        (right as Pair<PostedVacancyReview, Vacancy>).second.identity.unwrap()
    )
}
