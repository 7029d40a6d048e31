/*
 * Holds one review of a volunteer: the rating and comment, optional rating and reply dates, the
 * reply comment, the event, the vacancy and the organizer.
 */
package ru.melrero.domain

import android.net.Uri
import java.time.ZonedDateTime
import ru.melrero.domain.events.Event

data class ReviewAboutVolunteerData(
    val id: Long,
    val title: String,
    val volunteerCanReply: Boolean,
    val volunteerRating: Float,
    val volunteerComment: String,
    val volunteerRatingDate: ZonedDateTime?,
    val volunteerReplyDate: ZonedDateTime?,
    val volunteerReplyComment: String,
    val event: Event,
    val vacancy: String,
    val organizer: Organizer
) {
    /**
     * Nested so that the organizer's details travel inside the review record.
     */
    data class Organizer(
        val organizerId: Long, val name: String, val iconUrl: Uri
    )
}
