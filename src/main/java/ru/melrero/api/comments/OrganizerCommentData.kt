/*
 * Holds an organizer comment with its rating, volunteer and event in nested data classes; every
 * field, nested ones included, is nullable, and none carries serialization annotations.
 */
package ru.melrero.api.comments

import java.time.ZonedDateTime
import ru.melrero.domain.OrganizerCommentId

data class OrganizerCommentData(
    val id: OrganizerCommentId?,
    val volunteer: VolunteerBody?,
    val title: String?,
    val organizerCanReply: Boolean?,
    val organizerRating: Int?,
    val organizerComment: String?,
    val organizerRatingDate: ZonedDateTime?,
    val event: Event?
) {

    data class VolunteerBody(
        val id: Long?,
        val iconUrl: String?,
        val fio: Fio?
    ) {

        data class Fio(
            val name: String?,
            val surname: String?,
            val lastName: String?,
        )
    }

    data class Event(
        val id: Long?,
        val name: String?
    )
}
