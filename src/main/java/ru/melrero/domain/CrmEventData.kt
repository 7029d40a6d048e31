/*
 * Immutable value types for a CRM event and its vacancies. An event carries an optional date-time
 * period with a display title for it, an image Uri and a persistent list of vacancies, each with
 * its own counts, flags, optional periods and link.
 */
package ru.melrero.domain

import android.net.Uri
import java.time.LocalDateTime
import kotlin.ranges.ClosedRange
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.events.EventId

data class CrmEventData(
    val id: EventId,
    val title: String,
    val eventPeriod: ClosedRange<LocalDateTime>?,
    val eventPeriodTitle: String,
    val image: Uri,
    val vacancies: PersistentList<Vacancy>,
) {
    data class Vacancy(
        val vacancyId: VacancyId,
        val acceptedCount: Int,
        val acceptedPercent: Int,
        val selectionPeriod: ClosedRange<LocalDateTime>? = null,
        val vacancyPeriod: ClosedRange<LocalDateTime>?,
        val vacancyPeriodTitle: String,
        val participant: Boolean,
        val title: String,
        val isOnline: Boolean,
        val openCount: Int,
        val requestSubmittedCount: Int,
        val recruitmentInProgress: Boolean,
        val isEventInProgress: Boolean,
        val url: String,
        val volunteerCount: Int,
    )
}
