@file:JvmName("EventResponseKt")

package ru.melrero.api.events.dto

import android.net.Uri
import common.library.core.orFalse
import common.library.core.collection.orEmptyList
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventId
import ru.melrero.domain.overview.VacancyStatus

/**
 * Missing id becomes -1, a missing title becomes empty, a missing image becomes Uri.EMPTY and a
 * missing age condition becomes "0".
 */
internal fun EventResponse.toDomain(
    organizer: EventResponse.EventOrganizer?
): Event {
    return Event(
        id = id ?: EventId.restore(-1),
        title = title.orEmpty(),
        image = image?.url ?: Uri.EMPTY,
        location = location,
        status = when (status) {
            // Any other status code, or none, maps to Hidden.
            100 -> VacancyStatus.Draft
            200 -> VacancyStatus.Moderation
            300 -> VacancyStatus.Active
            400 -> VacancyStatus.Removed
            600 -> VacancyStatus.Rejected
            700 -> VacancyStatus.Banned
            else -> VacancyStatus.Hidden
        },
        categories = categories.orEmptyList(),
        organizerEmail = organizer?.emailSetting,
        organizerTelephone = organizer?.telephone,
        eventDate = run {
            val start = eventPeriod?.start
            val end = eventPeriod?.end
            // If either end of the period is missing, the event has no date at all.
            if (start != null && end != null) start..end else null
        },
        shortTitle = eventPeriod?.shortTitle,
        isVerifiedHours = isVerified.orFalse(),
        ageConditions = ageCondition ?: "0",
        large = large.orFalse() || federal.orFalse()
    )
}
