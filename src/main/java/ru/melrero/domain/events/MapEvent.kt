package ru.melrero.domain.events

import android.net.Uri
import java.time.ZonedDateTime
import kotlin.ranges.ClosedRange
import ru.melrero.domain.File
import ru.melrero.domain.common.Location
import ru.melrero.domain.overview.VacancyStatus

/**
 * Data class for representation of an event with info for map display.
 */
data class MapEvent(
    val eventId: EventId,
    val title: String,
    val description: String,
    val status: VacancyStatus,
    val statusText: String,
    val url: Uri,
    val image: File?,
    val address: Location?,
    val eventDuration: ClosedRange<ZonedDateTime>?,
    val isFavorite: Boolean,
    val isOnline: Boolean,
    val isLarge: Boolean
)
