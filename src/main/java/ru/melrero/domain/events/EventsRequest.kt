/*
 * Models the kinds of event-list request as a sealed hierarchy, so an exhaustive when over
 * EventsRequest needs no else branch. Every variant carries an Int title, and some add filter
 * sets, online status, location or an organizer.
 */
package ru.melrero.domain.events

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.OnlineStatus
import ru.melrero.domain.TagId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.vacancy.VacancyRequirements

sealed class EventsRequest {
    abstract val title: Int

    /**
     * This is a plain class rather than a data class, so two instances are equal only when they
     * are the same object.
     */
    class RecommendedEvents(
        override val title: Int
    ) : EventsRequest()

    /**
     * As a data class, two instances with the same title compare equal.
     */
    data class ActualEvents(
        override val title: Int
    ) : EventsRequest()

    data class AllEvents(
        val filterCategories: PersistentSet<CategoryId>?,
        val filterTags: PersistentSet<TagId>?,
        val onlineStatus: OnlineStatus?,
        override val title: Int
    ) : EventsRequest()

    class NearEvents(
        val filterCategories: PersistentSet<CategoryId>?,
        val filterTags: PersistentSet<TagId>?,
        val filterRequirements: PersistentSet<VacancyRequirements>?,
        val onlineStatus: OnlineStatus?,
        val location: Location?,
        override val title: Int,
    ) : EventsRequest()

    /**
     * Unlike OrganizationFullEvents, this variant carries filters alongside the organizer.
     */
    class OrganizationEvents(
        val organizerId: OrganizerId,
        val filterCategories: PersistentSet<CategoryId>?,
        val filterTags: PersistentSet<TagId>?,
        val onlineStatus: OnlineStatus?,
        override val title: Int,
    ) : EventsRequest()

    class OrganizationFullEvents(
        val organizerId: OrganizerId,
        override val title: Int,
    ) : EventsRequest()
}
