/*
 * Builds cached data sources for event lists, event counts, categories and tags. Each source is
 * created through ReplicaClient with a fetcher that calls DobroApi. Keyed sources are keyed by
 * location, organizer id, events request, or filter params with a request. The paged event list
 * loads pages through loadEventsPage. Filter counts go through loadEventsPageWithParams with a
 * limit of 1 and read only totalAmount. Both loaders pick an endpoint by EventsRequest subtype and
 * turn either ResponseItems or ResponseMetaData into a PageWithTotalAmount, so callers never see
 * which response shape the endpoint returned.
 */
package ru.melrero.api.events

import common.library.core.collection.create
import common.library.core.collection.nullIfEmpty
import common.library.core.common_domain.PageWithTotalAmount
import kotlin.time.Duration.Companion.minutes
import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import me.brabebex.replica.single.Fetcher
import me.brabebex.replica.single.PhysicalReplica
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.events.dto.toDomain
import ru.melrero.api.events.dto.toEventListResponse
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.settings.UserSettings
import ru.melrero.domain.Category
import ru.melrero.domain.Tag
import ru.melrero.domain.getSimpleTags
import ru.melrero.domain.getSpecialTagsMap
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventsFilterParams
import ru.melrero.domain.events.EventsFilterParamsWithRequest
import ru.melrero.domain.events.EventsListData
import ru.melrero.domain.events.EventsRequest
import ru.melrero.domain.events.RecommendedEvents

/**
 * AccountManager and UserSettings are read inside the fetchers rather than at construction.
 * Results therefore reflect the account's categories and location at the moment each fetch runs.
 */
class EventsRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi,
    private val accountManager: AccountManager,
    private val userSettings: UserSettings,
) : EventsRepository {

    /**
     * Recommended events for a location, stale after 5 minutes. Favorite categories are sent only
     * when the user has an account; otherwise the request carries no category filter.
     */
    override val recommendedEventsByLocationReplica: KeyedPhysicalReplica<Location, RecommendedEvents> =
        replicaClient.createKeyedReplica(
            "recommended_events_by_location",
            { "location: $it" },
            KeyedReplicaSettings(5),
            {
                ReplicaSettings(
                    staleTime = 5.minutes
                )
            },
            fetcher = KeyedFetcher { key ->
                val favoriteCategoriesIds = if (accountManager.hasUserAccount()) {
                    // nullIfEmpty turns an empty category collection into null, so a user with no
                    // saved categories is treated the same as having none set.
                    userSettings.categories?.create { it.id }.nullIfEmpty()
                } else null
                // Coordinates come from the key, not from the account location, so each location
                // key gets its own result.
                api.overview().getRecommendedEvents(
                    categories = favoriteCategoriesIds,
                    coordinates = key.coordinates.formatToQueryString()
                ).let { response ->
                    // Falls back to the old endpoint when the new one returns no events list
                    if (response.events == null) {
                        // The same category ids and coordinates are reused. toEventListResponse
                        // converts the response so both branches produce the same type for the
                        // next step.
                        api.overview().getRecommendedEventsOld(
                            categories = favoriteCategoriesIds,
                            coordinates = key.coordinates.formatToQueryString()
                        ).toEventListResponse()
                    } else response
                }.let {
                    // A null events list becomes an empty list. The count is passed through
                    // unchanged.
                    RecommendedEvents(
                        events = it.events.orEmpty(),
                        allEventsCount = it.eventsCount
                    )
                }
            }
        )

    /**
     * Only the first page of 5 events is fetched per location. Unlike the recommended source,
     * there is no hasUserAccount check; categories come straight from
     * accountManager.userCategories.
     */
    override val actualEventsByLocationReplica: KeyedPhysicalReplica<Location, List<Event>> =
        replicaClient.createKeyedReplica(
            "actual_events_by_location",
            { "location: $it" },
            KeyedReplicaSettings(5),
            {
                ReplicaSettings(
                    staleTime = 5.minutes
                )
            },
            fetcher = KeyedFetcher { key ->
                val userCategories = accountManager.userCategories?.create { it.id }
                api.overview().getActualEvents(
                    page = 1,
                    perPage = 5,
                    categories = userCategories,
                    coordinates = key.coordinates.formatToQueryString()
                ).data
            }
        )

    /**
     * Only page 1 is requested. The whole ResponseMetaData is cached, so callers get the meta
     * along with the events.
     */
    override val actualEventsByOrganizerIdReplica: KeyedPhysicalReplica<OrganizerId, ResponseMetaData<List<Event>>> =
        replicaClient.createKeyedReplica(
            "acutal_events_by_organizer_id",
            { "organizerId: $it" },
            KeyedReplicaSettings(5),
            {
                ReplicaSettings(
                    staleTime = 5.minutes
                )
            },
            fetcher = KeyedFetcher { key ->
                api.organization().getActualEvents(
                    organizerId = key,
                    page = 1
                )
            }
        )

    /**
     * No page argument is sent; paging is left to the endpoint's defaults.
     */
    override val organizationEventsByOrganizerIdReplica: KeyedPhysicalReplica<OrganizerId, ResponseMetaData<List<Event>>> =
        replicaClient.createKeyedReplica(
            "organization_events_by_organizer_id",
            { "organizerId: $it" },
            KeyedReplicaSettings(5),
            {
                ReplicaSettings(
                    staleTime = 5.minutes
                )
            },
            fetcher = KeyedFetcher { key ->
                api.organization().getOrganizationEvents(
                    organizerId = key
                )
            }
        )

    /**
     * Paged event list per EventsRequest, stale after 10 minutes. Events are identified by eventId
     * across pages. The final map exposes only the accumulated items and hasNextPage as
     * EventsListData.
     */
    override val eventsByEventRequestReplica: KeyedPagedReplica<EventsRequest, EventsListData> =
        replicaClient.createKeyedPagedReplica(
            "events_by_events_request",
            { "eventsRequest: $it" },
            KeyedPagedReplicaSettings(5),
            {
                PagedReplicaSettings(
                    staleTime = 10.minutes
                )
            },
            idExtractor = Event::eventId,
            fetcher = object : KeyedPagedFetcher<EventsRequest, Event, PageWithTotalAmount<Event>> {
                // Paging is 1-based, so the first page is page 1.
                override suspend fun fetchFirstPage(key: EventsRequest): PageWithTotalAmount<Event> =
                    loadEventsPage(key, page = 1)

                // The next page number is derived from the number of pages already held. For
                // example, with 2 pages loaded this requests page 3. This relies on pages being
                // appended in order.
                override suspend fun fetchNextPage(
                    key: EventsRequest,
                    currentData: PagedData<Event, PageWithTotalAmount<Event>>,
                ): PageWithTotalAmount<Event> =
                    loadEventsPage(key, page = currentData.pages.size + 1)
            }
        ).map { _, data ->
            EventsListData(data.items, data.hasNextPage)
        }

    /**
     * Unkeyed source holding a single list of categories.
     */
    override val eventsCategoriesReplica: PhysicalReplica<List<Category>> =
        replicaClient.createReplica(
            "events_categories",
            ReplicaSettings(
                staleTime = 5.minutes
            ),
            fetcher = Fetcher {
                api.overview().getCategories().toList()
            }
        )

    override val eventsTagsReplica: PhysicalReplica<List<Tag>> =
        replicaClient.createReplica(
            "events_tags",
            ReplicaSettings(
                staleTime = 5.minutes
            ),
            fetcher = Fetcher {
                api.overview().getTags().toList()
            }
        )

    /**
     * Event count for a filter. The key pairs the filter params with the request, so the same
     * params under different request types are cached separately.
     */
    override val eventsCountByFilterParamsWithRequestReplica: KeyedPhysicalReplica<EventsFilterParamsWithRequest, Int> =
        replicaClient.createKeyedReplica(
            "events_count_by_filter_params_with_request",
            { "filterParamsWithRequest: $it" },
            KeyedReplicaSettings(5),
            {
                ReplicaSettings(
                    staleTime = 5.minutes
                )
            },
            fetcher = KeyedFetcher { key ->
                getEventsCountByParams(params = key.params, request = key.request)
            }
        )

    /**
     * Looks up requirements by title and returns the id of the first entry whose title matches
     * exactly. first throws NoSuchElementException when the response has no exact match.
     */
    override suspend fun getRequirementId(title: String): Long {
        return api.overview().getRequirementId(title).first { it.title == title }.id
    }

    /**
     * A limit of 1 keeps the event payload minimal because only totalAmount is used. The count
     * therefore depends on the endpoint reporting a total independent of the limit.
     */
    private suspend fun getEventsCountByParams(
        params: EventsFilterParams,
        request: EventsRequest,
    ): Int {
        return loadEventsPageWithParams(
            request = request,
            page = 1,
            params = params,
            limit = 1
        ).totalAmount
    }

    /**
     * limit defaults to null. The paged fetcher never passes it, so each endpoint's own page size
     * applies, except for ActualEvents, which falls back to 30.
     */
    private suspend fun loadEventsPage(
        request: EventsRequest,
        page: Int,
        limit: Int? = null,
    ): PageWithTotalAmount<Event> {
        // AllEvents uses the request's categories, or else the user's categories, and always uses
        // the user's saved location. NearEvents resolves each requirement title to an id with a
        // separate API call, one after another, and throws if a title has no exact match.
        // RecommendedEvents ignores every filter.
        val response = when (request) {
            is EventsRequest.AllEvents -> api.overview().getEvents(
                page = page,
                categories = request.filterCategories ?: accountManager.userCategories?.create { it.id },
                tags = request.filterTags.getSimpleTags(),
                map = request.filterTags.getSpecialTagsMap(),
                coordinates = accountManager.userLocation?.coordinates?.formatToQueryString(),
                onlineStatus = request.onlineStatus,
                limit = limit
            )

            is EventsRequest.OrganizationEvents -> api.overview().getOrganizationEvents(
                organizerId = request.organizerId,
                page = page,
                categories = request.filterCategories,
                onlineStatus = request.onlineStatus,
                limit = limit
            )

            is EventsRequest.NearEvents -> api.overview().getNearestEvents(
                page = page,
                categories = request.filterCategories,
                tags = request.filterTags.getSimpleTags(),
                requirementIds = request.filterRequirements?.map { requirement ->
                    api.overview().getRequirementId(requirement.title)
                        .first { it.title == requirement.title }.id
                }?.toSet(),
                map = request.filterTags.getSpecialTagsMap(),
                coordinates = request.location?.coordinates?.formatToQueryString(),
                onlineStatus = request.onlineStatus,
                limit = limit
            )

            is EventsRequest.RecommendedEvents -> api.overview().getHomeRecommendedEvents(
                page = page,
                limit = limit
            )

            is EventsRequest.OrganizationFullEvents -> api.organization().getActualEvents(
                organizerId = request.organizerId,
                page = page,
                limit = limit
            )

            is EventsRequest.ActualEvents -> api.overview().getActualEvents(
                page = page,
                perPage = limit ?: 30,
                categories = accountManager.userCategories?.create { it.id },
                coordinates = accountManager.userLocation?.coordinates?.formatToQueryString()
            )
        }
        // The unchecked casts accept items or data only when they are a List. Anything else,
        // including null, becomes an empty list. pageSize is always 30 regardless of limit. A
        // response of any other type throws IllegalStateException through error.
        return when (response) {

            is ResponseItems<*> -> ResponseItems(
                (response.items as? List<Event>).orEmpty(),
                response.count,
                response.nextPage
            ).toDomain(
                pageSize = 30
            )

            is ResponseMetaData<*> -> ResponseMetaData(
                (response.data as? List<Event>).orEmpty(),
                response.meta
            ).toDomain(
                pageSize = 30
            )

            else -> error("Unexpected response type")

        }
    }


    /**
     * Mirrors loadEventsPage, but filter values come from params. request only selects the
     * endpoint and supplies organizerId. ActualEvents still reads categories and location from the
     * account, and OrganizationFullEvents drops limit, so a count for it is requested without the
     * limit of 1.
     */
    private suspend fun loadEventsPageWithParams(
        params: EventsFilterParams,
        request: EventsRequest,
        page: Int,
        limit: Int? = null,
    ): PageWithTotalAmount<Event> {
        // For AllEvents, location comes from params rather than the account, with no fallback to
        // the user's categories. For NearEvents, empty coordinates are turned into null before
        // formatting, so no coordinates are sent.
        val response = when (request) {
            is EventsRequest.AllEvents -> api.overview().getEvents(
                page = page,
                categories = params.categories,
                tags = params.tags.getSimpleTags(),
                map = params.tags.getSpecialTagsMap(),
                coordinates = params.location?.coordinates?.formatToQueryString(),
                onlineStatus = params.onlineStatus,
                limit = limit
            )

            is EventsRequest.OrganizationEvents -> api.overview().getOrganizationEvents(
                organizerId = request.organizerId,
                page = page,
                categories = params.categories,
                onlineStatus = params.onlineStatus,
                limit = limit
            )

            is EventsRequest.NearEvents -> api.overview().getNearestEvents(
                page = page,
                categories = params.categories,
                tags = params.tags.getSimpleTags(),
                requirementIds = params.requirementIds?.map { requirement ->
                    api.overview().getRequirementId(requirement.title)
                        .first { it.title == requirement.title }.id
                }?.toSet(),
                map = params.tags.getSpecialTagsMap(),
                coordinates = params.location?.coordinates?.nullIfEmpty()?.formatToQueryString(),
                onlineStatus = params.onlineStatus,
                limit = limit
            )

            is EventsRequest.RecommendedEvents -> api.overview().getHomeRecommendedEvents(
                page = page,
                limit = limit
            )

            is EventsRequest.OrganizationFullEvents -> api.organization().getActualEvents(
                organizerId = request.organizerId,
                page = page
            )

            is EventsRequest.ActualEvents -> api.overview().getActualEvents(
                page = page,
                perPage = limit ?: 30,
                categories = accountManager.userCategories?.create { it.id },
                coordinates = accountManager.userLocation?.coordinates?.formatToQueryString()
            )
        }
        // Same normalization as loadEventsPage: cast lists or empty lists, a fixed pageSize of 30,
        // and an error for unknown response types.
        return when (response) {
            is ResponseItems<*> -> ResponseItems(
                (response.items as? List<Event>).orEmpty(),
                response.count,
                response.nextPage
            ).toDomain(pageSize = 30)

            is ResponseMetaData<*> -> ResponseMetaData(
                (response.data as? List<Event>).orEmpty(),
                response.meta
            ).toDomain(pageSize = 30)

            else -> error("Unexpected response type")
        }
    }
}
