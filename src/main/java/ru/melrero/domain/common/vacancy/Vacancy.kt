/*
 * Immutable vacancy record: its categories are a persistent list, and its period is a closed range
 * of zoned date-times, so both endpoints are included.
 */
package ru.melrero.domain.common.vacancy

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.Category
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.Event

public data class Vacancy(
    val id: VacancyId,
    val title: String,
    val categories: PersistentList<Category>,
    val period: ClosedRange<ZonedDateTime>,
    val periodTitle: String,
    val address: Location?,
    val event: Event?
)
