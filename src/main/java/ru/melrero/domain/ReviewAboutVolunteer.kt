/*
 * Wraps a ReviewAboutVolunteerData record as a value object and exposes the whole record through
 * instance rather than one getter per field. Instances come only from create or the two restore
 * overloads. The field-by-field restore packs its arguments into a record and hands it to the
 * record-based restore, so both paths build the same kind of object.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue
import java.time.ZonedDateTime
import ru.melrero.domain.events.Event

class ReviewAboutVolunteer private constructor(
    data: ReviewAboutVolunteerData
) : StatefulAbstractValue<
        ReviewAboutVolunteerData,
        ReviewAboutVolunteer>(
    data
) {

    override fun create(
        state: ReviewAboutVolunteerData
    ) = ReviewAboutVolunteer(
        state
    )

    /**
     * Returns the wrapped record itself, so callers read every field from it.
     */
    val instance
        get() =
            internalState

    companion object {
        fun restore(
            data: ReviewAboutVolunteerData
        ) = ReviewAboutVolunteer(
            data
        )

        /**
         * Both date parameters may be null and are stored as given; every other argument is passed
         * into the record unchanged.
         */
        fun restore(
            id: Long,
            title: String,
            volunteerCanReply: Boolean,
            volunteerRating: Float,
            volunteerComment: String,
            volunteerRatingDate: ZonedDateTime?,
            volunteerReplyDate: ZonedDateTime?,
            volunteerReplyComment: String,
            event: Event,
            vacancy: String,
            organizer: ReviewAboutVolunteerData.Organizer
        ) = restore(
            ReviewAboutVolunteerData(
                id = id,
                title = title,
                volunteerCanReply = volunteerCanReply,
                volunteerRating = volunteerRating,
                volunteerComment = volunteerComment,
                volunteerRatingDate = volunteerRatingDate,
                volunteerReplyDate = volunteerReplyDate,
                volunteerReplyComment = volunteerReplyComment,
                event = event,
                vacancy = vacancy,
                organizer = organizer
            )
        )
    }
}
