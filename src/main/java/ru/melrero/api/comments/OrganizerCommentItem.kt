/*
 * Wraps an OrganizerCommentData state in an entity keyed by OrganizerCommentId, and exposes each
 * field as a read-only nullable property that reads internalState on every access. Instances come
 * from the restore factories, either from a ready data object or from separate fields packed into
 * one. The create override goes through the same restore path.
 */
package ru.melrero.api.comments

import common.library.core.entity.StatefulAbstractEntity
import java.time.ZonedDateTime
import ru.melrero.domain.OrganizerCommentId

class OrganizerCommentItem(data: OrganizerCommentData): StatefulAbstractEntity<OrganizerCommentId, OrganizerCommentData, OrganizerCommentItem>(data) {

    val volunteer: OrganizerCommentData.VolunteerBody? get() = internalState.volunteer
    val title: String? get() = internalState.title
    val organizerCanReply: Boolean? get() = internalState.organizerCanReply
    val organizerRating: Int? get() = internalState.organizerRating
    val organizerComment: String? get() = internalState.organizerComment
    val organizerRatingDate: ZonedDateTime? get() = internalState.organizerRatingDate
    val event: OrganizerCommentData.Event? get() = internalState.event

    companion object {

        fun restore(data: OrganizerCommentData) = OrganizerCommentItem(data)

        /**
         * Builds the data object by position, so the argument order must match
         * OrganizerCommentData's constructor; swapping two same-typed values, such as title and
         * organizerComment, would still compile.
         */
        fun restore(
            identity: OrganizerCommentId?,
            volunteer: OrganizerCommentData.VolunteerBody?,
            title: String?,
            organizerCanReply: Boolean?,
            organizerRating: Int?,
            organizerComment: String?,
            organizerRatingDate: ZonedDateTime?,
            event: OrganizerCommentData.Event?
        ) = restore(
            OrganizerCommentData(
                identity, volunteer, title, organizerCanReply, organizerRating, organizerComment, organizerRatingDate, event
            )
        )
    }

    /**
     * A null id does not fail: it yields an identity restored from -1, so every item whose data
     * lacks an id reports that same identity.
     */
    override val identity: OrganizerCommentId
        get() = internalState.id ?: OrganizerCommentId.restore(-1)

    override fun create(state: OrganizerCommentData) = restore(state)
}
