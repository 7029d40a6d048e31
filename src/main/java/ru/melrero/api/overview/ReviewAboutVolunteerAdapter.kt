/*
 * Builds a ReviewAboutVolunteer from JSON. The Gson context first reads the element into
 * ReviewAboutVolunteerBody, and then the nested event and organizer parts are mapped into domain
 * objects, with fixed defaults for most absent values. Numeric event status codes are turned into
 * VacancyStatus through the private constants at the end. Only deserialization is offered.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.domain.ReviewAboutVolunteer
import ru.melrero.domain.ReviewAboutVolunteerData
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId
import ru.melrero.domain.overview.VacancyStatus

/**
 * Missing fields of the review body are replaced with empty or default values.
 */
internal object ReviewAboutVolunteerAdapter: JsonDeserializer<ReviewAboutVolunteer> {

    /**
     * A null body throws. Otherwise a missing id becomes -1L and a missing rating becomes 0f,
     * while the two dates stay null.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ReviewAboutVolunteer {
        val reviewBody = context.deserialize<ReviewAboutVolunteerBody?>(
            json,
            object : TypeToken<ReviewAboutVolunteerBody>() {}.type
        ) ?: throw JsonParseException(
            "Required value is null of type '${ReviewAboutVolunteerBody::class}'."
        )
        return with (reviewBody) {

            // Both ends are read first, so the duration is built only when both are present.
            val periodStart = event?.eventPeriod?.start
            val periodEnd = event?.eventPeriod?.end

            // Phone, email, categories, verification, age condition and size are not taken from
            // the body. They are always set to the fixed values below.
            val mappedEvent = Event(
                eventId = event?.id ?: EventId.restore(-1L),
                title = event?.title.orEmpty(),
                status = when(event?.status) {
                    // Each known code maps to one status. Any other code, such as 500, or a
                    // missing event or status falls to Hidden, the same as 800.
                    STATUS_DRAFT -> VacancyStatus.Draft
                    STATUS_MODERATION -> VacancyStatus.Moderation
                    STATUS_ACTIVE -> VacancyStatus.Active
                    STATUS_REMOVED -> VacancyStatus.Removed
                    STATUS_REJECTED -> VacancyStatus.Rejected
                    STATUS_BANNED -> VacancyStatus.Banned
                    STATUS_HIDDEN -> VacancyStatus.Hidden
                    else -> VacancyStatus.Hidden
                },
                address = event?.location,
                image = event?.image?.url ?: Uri.EMPTY,
                categories = persistentListOf(),
                eventDuration = if (periodStart != null && periodEnd != null) {
                    // This is a closed range from start to end. If either end is missing, for
                    // example start set but end null, the duration is null.
                    periodStart..periodEnd
                } else {
                    null
                },
                eventDurationTitle = event?.eventPeriod?.shortTitle,
                organizationPhone = "",
                organizationEmail = "",
                isVerified = false,
                ageCondition = "0",
                isLarge = false
            )

            // vacancy is always empty. A missing organizer falls back to id -1L, an empty name and
            // Uri.EMPTY.
            ReviewAboutVolunteer.restore(
                id = id ?: -1L,
                title = title.orEmpty(),
                volunteerCanReply = volunteerCanReply ?: false,
                volunteerRating = volunteerRating ?: 0f,
                volunteerComment = volunteerComment.orEmpty(),
                volunteerRatingDate = volunteerRatingDate,
                volunteerReplyDate = volunteerReplyDate,
                volunteerReplyComment = volunteerReplyComment.orEmpty(),
                event = mappedEvent,
                vacancy = "",
                organizer = ReviewAboutVolunteerData.Organizer(
                    organizer?.organizerId ?: -1L,
                    organizer?.name.orEmpty(),
                    organizer?.iconUrl ?: Uri.EMPTY
                )
            )
        }
    }

    /**
     * These are the status codes matched by the when in deserialize.
     */
    private const val STATUS_DRAFT = 100
    private const val STATUS_MODERATION = 200
    private const val STATUS_ACTIVE = 300
    private const val STATUS_REMOVED = 400
    private const val STATUS_REJECTED = 600
    private const val STATUS_BANNED = 700
    private const val STATUS_HIDDEN = 800
}
