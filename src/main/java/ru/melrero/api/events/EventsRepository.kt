/*
 * Declares the contract for event lists. It offers replicas keyed by organizer for actual and
 * organization events, and replicas keyed by location for actual and recommended events. It also
 * has a paged replica for searches by request, a keyed count replica and unkeyed tag and category
 * replicas.
 */
package ru.melrero.api.events

import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.single.Replica
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.Category
import ru.melrero.domain.Tag
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventsFilterParamsWithRequest
import ru.melrero.domain.events.EventsListData
import ru.melrero.domain.events.EventsRequest
import ru.melrero.domain.events.RecommendedEvents

interface EventsRepository {

    val actualEventsByOrganizerIdReplica: KeyedReplica<OrganizerId, ResponseMetaData<List<Event>>>
    val actualEventsByLocationReplica: KeyedReplica<Location, List<Event>>
    val organizationEventsByOrganizerIdReplica: KeyedReplica<OrganizerId, ResponseMetaData<List<Event>>>
    /**
     * The value type is nullable, so a location can resolve to no recommended events at all.
     */
    val recommendedEventsByLocationReplica: KeyedReplica<Location, RecommendedEvents?>

    val eventsByEventRequestReplica: KeyedPagedReplica<EventsRequest, EventsListData>
    /**
     * The property itself is nullable, so callers must handle an implementation that has no count
     * replica.
     */
    val eventsCountByFilterParamsWithRequestReplica: KeyedReplica<EventsFilterParamsWithRequest, Int>?

    val eventsTagsReplica: Replica<List<Tag>>
    val eventsCategoriesReplica: Replica<List<Category>>

    suspend fun getRequirementId(title: String): Long?

    companion object {
        const val EVENTS_PAGE_SIZE = 30
    }

}
