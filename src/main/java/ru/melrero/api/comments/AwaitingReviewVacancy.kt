/*
 * Wraps an AwaitingReviewVacancyBody as a stateful value; its read-only properties forward to the
 * held state, and instances come from create or the companion restore functions.
 */
package ru.melrero.api.comments

import common.library.core.value.core.StatefulAbstractValue

class AwaitingReviewVacancy(data: AwaitingReviewVacancyBody):
    StatefulAbstractValue<AwaitingReviewVacancyBody, AwaitingReviewVacancy>(data) {

    val event: String? get() = internalState.event

    val organizer: Organizer? get() = internalState.organizer

    val title: String? get() = internalState.title

    /**
     * vacancy is the only non-null property, matching the body.
     */
    val vacancy: String get() = internalState.vacancy

    override fun create(state: AwaitingReviewVacancyBody): AwaitingReviewVacancy {
        return AwaitingReviewVacancy(
            data = state
        )
    }

    companion object {

        fun restore(
            data: AwaitingReviewVacancyBody
        ): AwaitingReviewVacancy {
            return AwaitingReviewVacancy(
                data = data
            )
        }

        /**
         * Takes non-null arguments, so instances built here always have event, organizer and title
         * set; it delegates to the body-based restore.
         */
        fun restore(
            event: String,
            organizer: Organizer,
            title: String,
            vacancy: String
        ): AwaitingReviewVacancy {
            return restore(
                data = AwaitingReviewVacancyBody(
                    event = event,
                    organizer = organizer,
                    title = title,
                    vacancy = vacancy
                )
            )
        }
    }
}
