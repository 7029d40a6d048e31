/*
 * Builds the cached, keyed search sources over the remote API: events, events on a map, several
 * map events by id, one map event by id, vacancies, organizers and volunteers. Each paged source
 * hands its first-page and next-page fetches to a private loader. The loader calls one endpoint
 * with the query's filters and turns that endpoint's paging metadata into a PageWithTotalAmount.
 * Every replica is then mapped into a screen-facing data class with a persistent item list. All
 * children go stale after five minutes, and every source except the single-map-event one sets
 * maxCount to 1.
 */
package ru.melrero.api.search

import common.library.core.common_domain.PageWithTotalAmount
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import me.brabebex.replica.algebra.normal.map
import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.domain.Vacancy
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventMapLocation
import ru.melrero.domain.events.MapEvent
import ru.melrero.domain.getSimpleTags
import ru.melrero.domain.getSpecialTagsMap
import ru.melrero.domain.search.volunteer.Volunteer

/**
 * The replicas are built once, in the property initializers, so replicaClient is only needed
 * during construction and is not kept as a field.
 */
class SearchRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi
) : SearchRepository {

    /**
     * Child names embed the query's string form, so each distinct query value gets its own child.
     * Items from all loaded pages are flattened into one list. totalCount comes from the last
     * loaded page and is 0 before any page exists.
     */
    override val eventsSearchReplica: KeyedPagedReplica<EventsSearchQuery, EventsSearchListData> =
        replicaClient.createKeyedPagedReplica(
            name = "search_events",
            childName = { query ->
                "query: $query"
            },
            settings = KeyedPagedReplicaSettings(maxCount = 1),
            fetcher = object : KeyedPagedFetcher<EventsSearchQuery, Event, PageWithTotalAmount<Event>> {
                // Pages are 1-based, so a fresh load asks for page 1.
                override suspend fun fetchFirstPage(key: EventsSearchQuery): PageWithTotalAmount<Event> {
                    return loadEventsPage(key, 1)
                }

                override suspend fun fetchNextPage(
                    key: EventsSearchQuery,
                    currentData: PagedData<Event, PageWithTotalAmount<Event>>
                ): PageWithTotalAmount<Event> {
                    // The next page number is derived from what is already held: with two pages
                    // loaded, this requests page 3.
                    return loadEventsPage(key, currentData.pages.size + 1)
                }
            },
            childSettings = { _ ->
                PagedReplicaSettings(
                    staleTime = 5.minutes,
                )
            },
            idExtractor = { it.eventId }
        ).map { _, data ->
            EventsSearchListData(
                events = data.items.toPersistentList(),
                totalCount = data.pages.lastOrNull()?.totalAmount?.toLong() ?: 0L,
                hasNextPage = data.hasNextPage
            )
        }

    /**
     * Not paged: one fetch returns every map location matching the query, and the mapped data only
     * wraps that list.
     */
    override val eventsSearchMapReplica: KeyedReplica<EventsSearchMapQuery, EventsSearchMapData> =
        replicaClient.createKeyedReplica(
            name = "search_map_events",
            childName = { query ->
                "query: $query"
            },
            settings = KeyedReplicaSettings(maxCount = 1),
            fetcher = object : KeyedFetcher<EventsSearchMapQuery, PersistentList<EventMapLocation>> {
                override suspend fun fetch(query: EventsSearchMapQuery): PersistentList<EventMapLocation> {
                    return try {
                        // A missing start date becomes today, and a missing location falls back to
                        // Location.defaultLocation. Because of this, the map request always
                        // carries a date and a coordinate string, unlike the list search.
                        api.overview().searchMapEvents(
                            query.fromDate ?: LocalDate.now(),
                            query.toDate,
                            (query.location ?: Location.defaultLocation).coordinates.formatToQueryString(),
                            query.query,
                            query.radius,
                            query.ageRestriction?.ageValue,
                            query.tags.getSimpleTags(),
                            query.categories.map { it.id }.toPersistentSet()
                        ).data
                    } catch (e: Exception) {
                        // Cancellation is rethrown before the fallback, so a cancelled coroutine
                        // stops instead of triggering a second request.
                        if (e is CancellationException) throw e
                        // Any failure of the map search falls back to the old endpoint with the same parameters
                        try {
                            // The old endpoint's result is returned as is, while the new
                            // endpoint's result is unwrapped through .data.
                            api.overview().searchMapEventsOld(
                                query.fromDate ?: LocalDate.now(),
                                query.toDate,
                                (query.location ?: Location.defaultLocation).coordinates.formatToQueryString(),
                                query.query,
                                query.radius,
                                query.ageRestriction?.ageValue,
                                query.tags.getSimpleTags(),
                                query.categories.map { it.id }.toPersistentSet()
                            )
                        } catch (fallbackError: Exception) {
                            // When both calls fail, the fallback error is what propagates, and the
                            // first failure stays attached to it as a suppressed exception for
                            // diagnosis.
                            fallbackError.addSuppressed(e)
                            throw fallbackError
                        }
                    }
                }
            },
            childSettings = { _ ->
                ReplicaSettings(
                    staleTime = 5.minutes
                )
            }
        ).map { _, eventsMapLocations ->
            EventsSearchMapData(
                eventsMapLocations = eventsMapLocations
            )
        }

    /**
     * The child name uses only the hash code of the id collection, so queries with equal id
     * collections share one child name. The mapped data carries items and hasNextPage but no total
     * count.
     */
    override val multipleEventsSearchMapReplica: KeyedPagedReplica<MultipleEventsSearchMapQuery, MultipleEventsSearchMapListData> =
        replicaClient.createKeyedPagedReplica(
            name = "search_map_multiple_events",
            childName = { query -> "idsHash: ${query.ids.hashCode()}" },
            settings = KeyedPagedReplicaSettings(maxCount = 1),
            fetcher = object : KeyedPagedFetcher<MultipleEventsSearchMapQuery, MapEvent, PageWithTotalAmount<MapEvent>> {

                // The first page of the multi-event list is page 1, as in the other paged sources.
                override suspend fun fetchFirstPage(key: MultipleEventsSearchMapQuery): PageWithTotalAmount<MapEvent> {
                    return loadMultipleEventsSearchMapPage(query = key, page = 1)
                }

                override suspend fun fetchNextPage(
                    key: MultipleEventsSearchMapQuery,
                    currentData: PagedData<MapEvent, PageWithTotalAmount<MapEvent>>
                ): PageWithTotalAmount<MapEvent> {
                    // Same page arithmetic as the other sources: the number of pages held plus
                    // one.
                    return loadMultipleEventsSearchMapPage(
                        query = key,
                        page = currentData.pages.size + 1
                    )
                }
            },
            childSettings = { _ ->
                PagedReplicaSettings(staleTime = 5.minutes)
            },
            idExtractor = { it.eventId }
        ).map { _, data ->
            MultipleEventsSearchMapListData(
                events = data.items.toPersistentList(),
                hasNextPage = data.hasNextPage
            )
        }

    /**
     * Keyed by event id and not paged, with maxCount set to 5 instead of 1 as in the other
     * sources.
     */
    override val mapEventByIdReplica: KeyedReplica<MapEventQuery, MapEventData> =
        replicaClient.createKeyedReplica(
            name = "search_map_event_by_id",
            childName = { query -> "eventId: ${query.eventId}" },
            settings = KeyedReplicaSettings(maxCount = 5),
            fetcher = object : KeyedFetcher<MapEventQuery, MapEvent> {
                // The query's eventId goes straight to the endpoint. Any failure propagates,
                // because there is no fallback here, unlike the map search.
                override suspend fun fetch(query: MapEventQuery): MapEvent {
                    return api.overview().getMapEvent(query.eventId)
                }
            },
            childSettings = {
                ReplicaSettings(
                    staleTime = 5.minutes
                )
            }
        ).map { _, event ->
            MapEventData(
                event = event
            )
        }

    /**
     * Vacancies are deduplicated by their identity field, and totals and paging are mapped the
     * same way as the events list.
     */
    override val vacanciesSearchReplica: KeyedPagedReplica<VacanciesSearchQuery, VacanciesSearchListData> =
        replicaClient.createKeyedPagedReplica(
            name = "search_vacancies",
            childName = { query -> "query: $query" },
            settings = KeyedPagedReplicaSettings(maxCount = 1),
            fetcher = object : KeyedPagedFetcher<VacanciesSearchQuery, Vacancy, PageWithTotalAmount<Vacancy>> {
                // Vacancy search starts at page 1.
                override suspend fun fetchFirstPage(key: VacanciesSearchQuery): PageWithTotalAmount<Vacancy> {
                    return loadVacanciesPage(key, 1)
                }

                override suspend fun fetchNextPage(
                    key: VacanciesSearchQuery,
                    currentData: PagedData<Vacancy, PageWithTotalAmount<Vacancy>>
                ): PageWithTotalAmount<Vacancy> {
                    // A next-page call requests one past the number of vacancy pages already held.
                    return loadVacanciesPage(key, currentData.pages.size + 1)
                }
            },
            childSettings = { _ ->
                PagedReplicaSettings(staleTime = 5.minutes)
            },
            idExtractor = { it.identity }
        ).map { _, data ->
            VacanciesSearchListData(
                vacancies = data.items.toPersistentList(),
                totalCount = data.pages.lastOrNull()?.totalAmount?.toLong() ?: 0L,
                hasNextPage = data.hasNextPage
            )
        }

    /**
     * Organizers follow the same paged pattern and are identified by id.
     */
    override val organizersSearchReplica: KeyedPagedReplica<OrganizersSearchQuery, OrganizersSearchListData> =
        replicaClient.createKeyedPagedReplica(
            name = "search_organizers",
            childName = { query -> "query: $query" },
            settings = KeyedPagedReplicaSettings(maxCount = 1),
            fetcher = object : KeyedPagedFetcher<OrganizersSearchQuery, Organizer, PageWithTotalAmount<Organizer>> {
                // Organizer search starts at page 1.
                override suspend fun fetchFirstPage(key: OrganizersSearchQuery): PageWithTotalAmount<Organizer> {
                    return loadOrganizersPage(key, 1)
                }

                override suspend fun fetchNextPage(
                    key: OrganizersSearchQuery,
                    currentData: PagedData<Organizer, PageWithTotalAmount<Organizer>>
                ): PageWithTotalAmount<Organizer> {
                    // A next-page call requests one past the number of organizer pages already
                    // held.
                    return loadOrganizersPage(key, currentData.pages.size + 1)
                }
            },
            childSettings = { _ ->
                PagedReplicaSettings(staleTime = 5.minutes)
            },
            idExtractor = { it.id }
        ).map { _, data ->
            OrganizersSearchListData(
                organizers = data.items.toPersistentList(),
                totalCount = data.pages.lastOrNull()?.totalAmount?.toLong() ?: 0L,
                hasNextPage = data.hasNextPage
            )
        }

    /**
     * Volunteers follow the same paged pattern, but their loader reads a different response shape
     * from the profile API.
     */
    override val volunteersSearchReplica: KeyedPagedReplica<VolunteersSearchQuery, VolunteersSearchListData>
            = replicaClient.createKeyedPagedReplica(
        name = "search_volunteers",
        childName = { query -> "query: $query"},
        settings = KeyedPagedReplicaSettings(maxCount = 1),
        fetcher = object : KeyedPagedFetcher<VolunteersSearchQuery, Volunteer, PageWithTotalAmount<Volunteer>> {
            // Volunteer search starts at page 1.
            override suspend fun fetchFirstPage(key: VolunteersSearchQuery): PageWithTotalAmount<Volunteer> {
                return loadVolunteersPage(key, 1)
            }

            override suspend fun fetchNextPage(
                key: VolunteersSearchQuery,
                currentData: PagedData<Volunteer, PageWithTotalAmount<Volunteer>>
            ): PageWithTotalAmount<Volunteer> {
                // A next-page call requests one past the number of volunteer pages already held.
                return loadVolunteersPage(key, currentData.pages.size + 1)
            }

        },
        childSettings = { PagedReplicaSettings(staleTime = 5.minutes) },
        idExtractor = { it.id },
    ).map { _, data ->
        VolunteersSearchListData(
            volunteers = data.items.toPersistentList(),
            totalCount = data.pages.lastOrNull()?.totalAmount?.toLong() ?: 0L,
            hasNextPage = data.hasNextPage
        )
    }

    /**
     * Only one page is fetched per call. Category and requirement objects are reduced to sets of
     * their ids. Tags are split into simple tags and a special-tags map. A missing fromDate
     * becomes today.
     */
    private suspend fun loadEventsPage(
        query: EventsSearchQuery,
        page: Int
    ): PageWithTotalAmount<Event> {
        // fiasId and location are chosen by the same test on the coordinates, so at most one of
        // them is non-null: coordinates that pass nullIfEmpty send location, and otherwise the
        // location's fiasId is sent.
        val apiResult = api.overview().searchEvents(
            page = page,
            search = query.query,
            categories = query.categories.map { it.id }.toPersistentSet(),
            requirementIds = query.requirements.map { it.id }.toPersistentSet(),
            tags = query.tags.getSimpleTags(),
            map = query.tags.getSpecialTagsMap(),
            fromDate = query.fromDate ?: LocalDate.now(),
            toDate = query.toDate,
            // The city is only sent when no usable coordinates are given
            fiasId = if (query.location?.coordinates?.nullIfEmpty() == null) query.location?.fiasId else null,
            location = query.location?.coordinates?.nullIfEmpty()?.formatToQueryString(),
            onlineStatus = query.onlineStatus,
            radius = query.radius,
            ageRestriction = query.ageRestriction?.ageValue
        )

        // hasNextPage is true while the requested page is below meta.lastPage. For example, page 3
        // with lastPage 3 gives false, so the replica stops paging. totalItems is narrowed to Int.
        return PageWithTotalAmount(
            items = apiResult.data,
            totalAmount = apiResult.meta.totalItems.toInt(),
            hasNextPage = page < apiResult.meta.lastPage
        )
    }

    /**
     * Unlike the events loader, fromDate is passed through unchanged, so a null start date reaches
     * the API as null.
     */
    private suspend fun loadVacanciesPage(
        query: VacanciesSearchQuery,
        page: Int
    ): PageWithTotalAmount<Vacancy> {
        // An empty search string is sent as null, and a null requirements collection also stays
        // null instead of becoming an empty set.
        val apiResult = api.overview().searchVacancies(
            page = page,
            query = query.query?.takeIf { it.isNotEmpty() },
            categories = query.categories,
            requirementIds = query.requirements?.map { it.id }?.toPersistentSet(),
            fromDate = query.fromDate,
            toDate = query.toDate
        )

        return PageWithTotalAmount(
            items = apiResult.data,
            totalAmount = apiResult.meta.totalItems.toInt(),
            hasNextPage = page < apiResult.meta.lastPage
        )
    }

    /**
     * The location uses the same either-or rule as events: fiasId only when no usable coordinates
     * exist.
     */
    private suspend fun loadOrganizersPage(
        query: OrganizersSearchQuery,
        page: Int
    ): PageWithTotalAmount<Organizer> {
        // additionalInfoTags become a map with every tag set to 1. For example, tags a and b give
        // {a=1, b=1}, and an empty collection gives an empty map.
        val apiResult = api.overview().searchOrganizers(
            page = page,
            query = query.query,
            fiasId = if (query.location?.coordinates?.nullIfEmpty() == null) query.location?.fiasId else null,
            location = query.location?.coordinates?.nullIfEmpty()?.formatToQueryString(),
            categories = query.categories,
            type = query.organizationType?.identity,
            map = query.additionalInfoTags.associateWith { 1 }
        )

        return PageWithTotalAmount(
            items = apiResult.data,
            totalAmount = apiResult.meta.totalItems.toInt(),
            hasNextPage = page < apiResult.meta.lastPage
        )
    }

    /**
     * This loader reads the profile API's page shape: items, count and nextPage instead of data
     * and meta.
     */
    private suspend fun loadVolunteersPage(
        query: VolunteersSearchQuery,
        page: Int
    ): PageWithTotalAmount<Volunteer> {
        // Category ids are unwrapped and joined with commas, so ids 3 and 7 become "3,7", and no
        // categories give an empty string. fiasId is unwrapped as well, under the same either-or
        // rule with coordinates.
        val pageInfo = api.profile().getVolunteers(
            query = query.query,
            categories = query.categories.joinToString(separator = ",") { id -> id.unwrap().toString() },
            fiasId = if (query.location?.coordinates?.nullIfEmpty() == null) query.location?.fiasId?.unwrap() else null,
            location = query.location?.coordinates?.nullIfEmpty()?.formatToQueryString(),
            isOrganizer = when (query.isOrganizer) {
                // isOrganizer is tri-state: true is sent as 1, false as 0, and null omits the
                // filter by passing null.
                true -> 1
                false -> 0
                else -> null
            },
            page = page
        )

        // More pages are assumed exactly when the response names a next page. The total is taken
        // from count without conversion.
        return PageWithTotalAmount(
            items = pageInfo.items,
            totalAmount = pageInfo.count,
            hasNextPage = pageInfo.nextPage != null
        )
    }


    /**
     * Pages through the ids carried by the query, one page per call.
     */
    private suspend fun loadMultipleEventsSearchMapPage(
        query: MultipleEventsSearchMapQuery,
        page: Int,
    ): PageWithTotalAmount<MapEvent> {
        // The whole id collection is sent on every page request, and the server decides which
        // slice belongs to each page.
        val apiResult = api.overview().getMultipleMapEvents(
            page = page,
            ids = query.ids
        )

        // Paging ends when the requested page reaches meta.lastPage. The total is computed here,
        // but the mapped list data does not expose it.
        return PageWithTotalAmount(
            items = apiResult.data,
            totalAmount = apiResult.meta.totalItems.toInt(),
            hasNextPage = page < apiResult.meta.lastPage
        )
    }
}
