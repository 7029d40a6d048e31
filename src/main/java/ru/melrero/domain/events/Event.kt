/*
 * Holds one event's display data: identity, title, status, image and categories, with an optional
 * location, time range, duration label and organizer contacts, plus verification and size flags.
 */
package ru.melrero.domain.events

import android.net.Uri
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.Category
import ru.melrero.domain.common.Location
import ru.melrero.domain.overview.VacancyStatus

/**
 * The age condition is kept as free text, not as an AgeRestriction value.
 */
data class Event(
    val eventId: EventId,
    val title: String,
    val status: VacancyStatus,
    val address: Location?,
    val image: Uri,
    val categories: PersistentList<Category>,
    val eventDuration: ClosedRange<ZonedDateTime>?,
    val eventDurationTitle: String?,
    val organizationPhone: String?,
    val organizationEmail: String?,
    val isVerified: Boolean,
    val ageCondition: String,
    val isLarge: Boolean
)
