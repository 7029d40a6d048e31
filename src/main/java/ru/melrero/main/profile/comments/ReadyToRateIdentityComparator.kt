/*
 * Orders awaiting-review/vacancy pairs ascending by their vacancy's unwrapped identity.
 * compareValues puts a null identity before any non-null one.
 */
package ru.melrero.main.profile.comments

import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.domain.vacancy.Vacancy

class ReadyToRateIdentityComparator<T> : Comparator<T> {

    /**
     * Elements must be Pair<AwaitingReviewVacancy, Vacancy>, or the cast throws ClassCastException.
     */
    override fun compare(
        left: T,
        right: T
    ) = compareValues(
        (left as Pair<AwaitingReviewVacancy, Vacancy>).second.identity.unwrap(),
        (right as Pair<AwaitingReviewVacancy, Vacancy>).second.identity.unwrap()
    )
}
