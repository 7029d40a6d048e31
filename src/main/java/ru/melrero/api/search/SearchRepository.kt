/*
 * Declares the search data sources, each a replica keyed by its query type. List searches use
 * paged replicas, while the events map data and a single map event use plain keyed replicas. Fixed
 * page sizes are set for each search kind.
 */
package ru.melrero.api.search

import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplica

interface SearchRepository {

    val eventsSearchReplica: KeyedPagedReplica<@JvmSuppressWildcards EventsSearchQuery, EventsSearchListData>

    val eventsSearchMapReplica: KeyedReplica<@JvmSuppressWildcards EventsSearchMapQuery, EventsSearchMapData>

    val multipleEventsSearchMapReplica: KeyedPagedReplica<@JvmSuppressWildcards MultipleEventsSearchMapQuery, MultipleEventsSearchMapListData>

    val mapEventByIdReplica: KeyedReplica<@JvmSuppressWildcards MapEventQuery, MapEventData>

    val volunteersSearchReplica: KeyedPagedReplica<@JvmSuppressWildcards VolunteersSearchQuery, VolunteersSearchListData>

    val vacanciesSearchReplica: KeyedPagedReplica<@JvmSuppressWildcards VacanciesSearchQuery, VacanciesSearchListData>

    val organizersSearchReplica: KeyedPagedReplica<@JvmSuppressWildcards OrganizersSearchQuery, OrganizersSearchListData>

    /**
     * Page sizes are item counts per page, and volunteers and organizers share 30.
     */
    companion object {

        const val EVENTS_PAGE_SIZE = 16

        const val VOLUNTEERS_PAGE_SIZE = 30

        const val VACANCIES_PAGE_SIZE = 10

        const val ORGANIZERS_PAGE_SIZE = 30
    }
}
