/*
 * Value wrapper over PostedReviewBody that exposes each body field as a read-only property, read
 * from internalState on every access. The restore factories either wrap an existing body or build
 * one from separate fields, and create goes through restore too.
 */
package ru.melrero.api.comments

import common.library.core.value.core.StatefulAbstractValue

class PostedVacancyReview(data: PostedReviewBody) :
    StatefulAbstractValue<PostedReviewBody, PostedVacancyReview>(data) {

    val organizer: Organizer? get() = internalState.organizer
    val title: String get() = internalState.title
    val organizerRating: Int get() = internalState.organizerRating
    val organizerComment: String? get() = internalState.organizerComment
    val organizerRatingDate: String? get() = internalState.organizerRatingDate
    val organizerReplyComment: String? get() = internalState.organizerReplyComment
    val organizerReplyDate: String? get() = internalState.organizerReplyDate
    val event: String get() = internalState.event
    val vacancy: String get() = internalState.vacancy

    companion object {
        fun restore(data: PostedReviewBody) = PostedVacancyReview(data)

        /**
         * This overload is stricter than the body: organizer and organizerRatingDate must be
         * non-null here, though PostedReviewBody allows null for both. Named arguments keep the
         * body's field order independent of this parameter order.
         */
        fun restore(
            event: String,
            organizer: Organizer,
            title: String,
            vacancy: String,
            organizerRating: Int,
            organizerComment: String?,
            organizerRatingDate: String,
            organizerReplyComment: String?,
            organizerReplyDate: String?,
        ) = restore(
            PostedReviewBody(
                organizer = organizer,
                title = title,
                organizerRating = organizerRating,
                organizerComment = organizerComment,
                organizerRatingDate = organizerRatingDate,
                organizerReplyComment = organizerReplyComment,
                organizerReplyDate = organizerReplyDate,
                event = event,
                vacancy = vacancy
            )
        )
    }

    /**
     * Returns a new wrapper around the given state instead of changing this one.
     */
    override fun create(state: PostedReviewBody) = restore(state)

}
