/*
 * Holds the full details of one event as an immutable value and decides whether the event is still
 * current. The data class groups the text fields, organizer, link, location, time range and flags,
 * with tags, categories and documents kept in persistent lists. isUpToDate reads only the end of
 * the optional time range and compares it with the current clock.
 */
package ru.melrero.domain.events

import android.net.Uri
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import kotlin.ranges.ClosedRange
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.Category
import ru.melrero.domain.File
import ru.melrero.domain.Tag
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.overview.VacancyStatus

data class EventDetails(
    val eventId: EventId,
    val title: String,
    val description: String,
    val status: VacancyStatus,
    val statusText: String,
    val organizer: Organizer,
    val url: Uri,
    val tags: PersistentList<Tag>,
    val image: File?,
    val address: Location?,
    val categories: PersistentList<Category>,
    val eventDuration: ClosedRange<LocalDateTime>?,
    val isEditable: Boolean,
    val canEdit: Boolean,
    val isFavorite: Boolean,
    val hasVacancies: Boolean,
    val hasParticipants: Boolean,
    val isOnline: Boolean,
    val shortTitle:String?,
    val documents: PersistentList<File>,
    val isPrivate: Boolean
)

// An event without a known end is treated as still current.
fun EventDetails.isUpToDate(): Boolean {
    /**
     * Current time in epoch milliseconds, on the same scale as the converted end below.
     */
    val now = Calendar.getInstance().timeInMillis
    /**
     * The end is a LocalDateTime, so it is read in the device's default zone before comparing; an
     * end equal to now still counts as current.
     */
    return this.eventDuration?.endInclusive
        ?.atZone(ZoneId.systemDefault())
        ?.toInstant()
        ?.toEpochMilli()
        ?.let { now <= it }
        ?: true
}
