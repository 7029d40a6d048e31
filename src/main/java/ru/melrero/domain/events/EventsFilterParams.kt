/*
 * Holds optional criteria for filtering events as one immutable value, with generated equality and
 * copy.
 */
package ru.melrero.domain.events

import java.time.LocalDate

import ru.melrero.domain.CategoryId
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.TagId
import ru.melrero.domain.common.Location
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * Every field is nullable, but categories, tags, onlineStatus, location, radius and ageRestriction
 * have no default, so callers must pass them, even as null.
 */
data class EventsFilterParams(
    val categories: Set<CategoryId>?,
    val tags: Set<TagId>?,
    val onlineStatus: OnlineStatus?,
    val location: Location?,
    val searchQuery: String? = null,
    val fromDate: LocalDate? = null,
    val toDate: LocalDate? = null,
    val requirementIds: Set<VacancyRequirements>? = null,
    val radius: Int?,
    val ageRestriction: AgeRestriction?,
)
