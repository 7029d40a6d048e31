/*
 * Filters for a map search of events: online status, sets of categories, tags and requirements,
 * and optional location, text, date range, radius and age restriction. Persistent sets keep the
 * query immutable, and as a data class it compares by value.
 */
package ru.melrero.api.search

import java.time.LocalDate

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.Category
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.TagId
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.domain.vacancy.VacancyRequirements

data class EventsSearchMapQuery(
    val onlineStatus: OnlineStatus,
    val categories: PersistentSet<Category>,
    val tags: PersistentSet<TagId>,
    val requirements: PersistentSet<VacancyRequirements>,
    val location: Location?,
    val query: String?,
    val fromDate: LocalDate?,
    val toDate: LocalDate?,
    val radius: Int?,
    val ageRestriction: AgeRestriction?,
)
