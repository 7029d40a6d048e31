/*
 * Turns each tab's filter state into the query object its search API call takes, copying
 * same-named fields across.
 */
package ru.melrero.main.search

import kotlinx.collections.immutable.toPersistentSet
import ru.melrero.api.search.EventsSearchMapQuery
import ru.melrero.api.search.EventsSearchQuery
import ru.melrero.api.search.OrganizersSearchQuery
import ru.melrero.api.search.VacanciesSearchQuery
import ru.melrero.api.search.VolunteersSearchQuery
import ru.melrero.main.search.events.filter.EventsSearchFilter
import ru.melrero.main.search.organizers.filter.OrganizersSearchFilter
import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilter
import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilter

/**
 * The list query and the map query below take the identical field set, so a filter field added to
 * one mapper must be added to the other.
 */
fun EventsSearchFilter.toQuery() = EventsSearchQuery(
    onlineStatus = onlineStatus,
    categories = categories,
    tags = tags,
    requirements = requirements,
    location = location,
    query = query,
    fromDate = fromDate,
    toDate = toDate,
    radius = radius,
    ageRestriction = ageRestriction
)

fun EventsSearchFilter.toMapQuery() = EventsSearchMapQuery(
    onlineStatus = onlineStatus,
    categories = categories,
    tags = tags,
    requirements = requirements,
    location = location,
    query = query,
    fromDate = fromDate,
    toDate = toDate,
    radius = radius,
    ageRestriction = ageRestriction
)

/**
 * The vacancies query carries no location, radius, tags or online status.
 */
fun VacanciesSearchFilter.toQuery() = VacanciesSearchQuery(
    categories = categories,
    requirements = requirements,
    query = query,
    fromDate = fromDate,
    toDate = toDate,
    ageRestriction = ageRestriction
)

/**
 * Each additionalInfo entry is reduced to its tag and collected into a persistent set, so repeated
 * tags collapse to one.
 */
fun OrganizersSearchFilter.toQuery() = OrganizersSearchQuery(
    categories = categories,
    location = location,
    query = query,
    organizationType = organizationType,
    additionalInfoTags = additionalInfo.map { it.tag }.toPersistentSet()
)

/**
 * Only categories, location, query and the organizer flag are passed on.
 */
fun VolunteersSearchFilter.toQuery() = VolunteersSearchQuery(
    categories = categories,
    location = location,
    query = query,
    isOrganizer = isOrganizer
)
