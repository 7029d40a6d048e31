/*
 * Converts an EventResponse and separately supplied organizer contacts into the domain Event. Each
 * missing value gets a default: an empty title and image, an empty category list, false flags and
 * an age condition of "0".
 */
@file:JvmName("EventResponseKt")

package ru.melrero.api.events.dto

import android.net.Uri
import common.library.core.orFalse
import common.library.core.collection.orEmptyList
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId
import ru.melrero.domain.overview.VacancyStatus

internal fun EventResponse.toDomain(
    organizer: EventResponse.EventOrganizer?
): Event {
    return Event(
        eventId = id ?: EventId.restore(-1),
        title = title.orEmpty(),
        image = image?.url ?: Uri.EMPTY,
        address = location,
        status = when (status) {
            // Numeric codes map to vacancy statuses, and any other code, such as 500, or a null
            // status becomes Hidden.
            100 -> VacancyStatus.Draft
            200 -> VacancyStatus.Moderation
            300 -> VacancyStatus.Active
            400 -> VacancyStatus.Removed
            600 -> VacancyStatus.Rejected
            700 -> VacancyStatus.Banned
            else -> VacancyStatus.Hidden
        },
        categories = categories.orEmptyList(),
        organizationEmail = organizer?.emailSetting,
        organizationPhone = organizer?.telephone,
        eventDuration = run {
            val start = eventPeriod?.start
            val end = eventPeriod?.end
            // A range is built only when both ends are present, so a start with no end gives null.
            if (start != null && end != null) start..end else null
        },
        eventDurationTitle = eventPeriod?.shortTitle,
        isVerified = isVerified.orFalse(),
        ageCondition = ageCondition ?: "0",
        isLarge = large.orFalse() || federal.orFalse()
    )
}
