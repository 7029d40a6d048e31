/*
 * Holds the criteria of an event search as one immutable value and offers two ready starting
 * filters. Both start with online status All, empty category, tag and requirement sets, and null
 * location, query, radius and age restriction; they differ only in their dates.
 */
package ru.melrero.main.search.events.filter

import java.time.LocalDate

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.domain.Category
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.TagId
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * Every field is a val, so a changed filter is made with copy, which passes each unchanged set on
 * as the same instance.
 */
data class EventsSearchFilter(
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
) {
    companion object {
        /**
         * Leaves both dates as the caller gives them, so empty(LocalDate.now(), null) builds the
         * same value as base.
         */
        fun empty(fromDate: LocalDate?, toDate: LocalDate?) = EventsSearchFilter(
            onlineStatus = OnlineStatus.All,
            categories = persistentSetOf(),
            tags = persistentSetOf(),
            requirements = persistentSetOf(),
            location = null,
            query = null,
            fromDate = fromDate,
            toDate = toDate,
            radius = null,
            ageRestriction = null,
        )

        // Built anew on each access so that fromDate is always the current date.
        val base: EventsSearchFilter
            get() = EventsSearchFilter(
                onlineStatus = OnlineStatus.All,
                categories = persistentSetOf(),
                tags = persistentSetOf(),
                requirements = persistentSetOf(),
                location = null,
                query = null,
                fromDate = LocalDate.now(),
                toDate = null,
                radius = null,
                ageRestriction = null,
            )
    }
}
