/*
 * Groups one event's values and its vacancies into data classes, so equality, hashing and copy
 * come from the listed properties.
 */
package ru.melrero.main.crm.adapter

import android.net.Uri
import java.time.LocalDateTime
import kotlin.ranges.ClosedRange
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId

/**
 * The period is nullable but its title text is not, so an event can carry display text without a
 * date range.
 */
data class CrmEventAdapterData(
    val id: EventId,
    val title: String,
    val eventPeriod: ClosedRange<LocalDateTime>?,
    val eventPeriodTitle: String,
    val image: Uri,
    val vacancies: List<Vacancy>,
) {
    /**
     * selectionPeriod alone has a default, so leaving it out requires naming the later arguments.
     */
    data class Vacancy(
        val vacancyId: VacancyId,
        val acceptedCount: Int,
        val acceptedPercent: Int,
        val selectionPeriod: ClosedRange<LocalDateTime>? = null,
        val vacancyPeriod: ClosedRange<LocalDateTime>?,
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
