/*
 * Builds cached data sources for the search filter screens of events, vacancies, organizers and
 * volunteers. Plain replicas load the lists a filter offers (categories, tags, organization
 * types), and keyed replicas, one per filter request value, load how many results that request
 * would match. Each count loader maps its request onto the matching API search call with page 1
 * and keeps only the total from the response, never the items. Every replica gets a five-minute
 * stale time, and getVacancyRequirement is a separate direct call that looks up one requirement by
 * title.
 */
package ru.melrero.api.search

import common.library.core.collection.create
import java.time.LocalDate
import kotlin.time.Duration.Companion.minutes
import kotlinx.collections.immutable.PersistentSet
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.single.Replica
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.Tag
import ru.melrero.domain.common.Location
import ru.melrero.domain.getSimpleTags
import ru.melrero.domain.getSpecialTagsMap
import ru.melrero.domain.vacancy.VacancyRequirements

internal class SearchFiltersRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi
) : SearchFiltersRepository {

    /**
     * The API result is turned into a List so the replica holds the declared List<Category> type.
     */
    override val eventsSearchFilterCategoriesReplica: Replica<List<Category>> =
        replicaClient.createReplica(
            "search_events_filter_categories",
            ReplicaSettings(staleTime = 5.minutes),
        ) { api.overview().getCategories().toList() }

    override val eventsSearchFilterTagsReplica: Replica<List<Tag>> = replicaClient.createReplica(
        "search_events_filter_tags",
        ReplicaSettings(staleTime = 5.minutes),
    ) { api.overview().getTags().toList() }

    /**
     * Each distinct request object gets its own cached count, and its name is built as "request: "
     * plus the request's string form.
     */
    override val eventsSearchFilterCountReplica: KeyedReplica<EventsSearchFilterCountRequest, Long> =
        replicaClient.createKeyedReplica<EventsSearchFilterCountRequest, Long>(
            "search_events_filter_count",
            { "request: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
        ) { request ->
            when (request.source) {
                // Map counts fill in what the map search needs: a missing start date becomes today
                // and a missing location becomes Location.defaultLocation. For example, a query
                // with no dates and no location is sent with fromDate set to today, toDate as null
                // and the default coordinates.
                EventsSearchFilterCountRequest.Source.Map -> {
                    // The radius goes in kilometres, as the lists send it. A missing radius
                    // stays null.
                    api.overview().searchMapEvents(
                        fromDate = request.query.fromDate ?: LocalDate.now(),
                        toDate = request.query.toDate,
                        location = (request.query.location ?: Location.defaultLocation).coordinates.formatToQueryString(),
                        query = request.query.query,
                        radius = request.query.radius,
                        ageRestriction = request.query.ageRestriction?.ageValue,
                        tags = request.query.tags.getSimpleTags(),
                        categories = request.query.categories.let { categories ->
                            var categoryIds: PersistentSet<CategoryId> = categories.create()
                            // Each category's id is added to the set, so two categories with the
                            // same id yield one entry.
                            for (category in categories) categoryIds = categoryIds.add(category.id)
                            categoryIds
                        },
                    ).meta.totalItems
                }

                // Unlike the map branch, dates and location are passed through unchanged, and tags
                // are split into simple tags and a special-tag map sent as separate parameters.
                EventsSearchFilterCountRequest.Source.Search -> {
                    api.overview().searchEvents(
                        page = 1,
                        search = request.query.query,
                        categories = request.query.categories.let { categories ->
                            var categoryIds: PersistentSet<CategoryId> = categories.create()
                            for (category in categories) categoryIds = categoryIds.add(category.id)
                            categoryIds
                        },
                        requirementIds = request.query.requirements.let { requirements ->
                            var requirementIds: PersistentSet<Long> = requirements.create()
                            for (requirement in requirements) requirementIds = requirementIds.add(requirement.id)
                            requirementIds
                        },
                        tags = request.query.tags.getSimpleTags(),
                        map = request.query.tags.getSpecialTagsMap(),
                        fromDate = request.query.fromDate,
                        toDate = request.query.toDate,
                        // FIAS id is sent only when there are no usable coordinates
                        fiasId = if (request.query.location?.coordinates?.nullIfEmpty() == null) {
                            request.query.location?.fiasId
                        } else {
                            // In this branch the coordinates are non-empty, so the location
                            // argument below carries them. The fiasId and location arguments are
                            // therefore never both non-null.
                            null
                        },
                        location = request.query.location?.coordinates?.nullIfEmpty()
                            ?.formatToQueryString(),
                        onlineStatus = request.query.onlineStatus,
                        radius = request.query.radius,
                        ageRestriction = request.query.ageRestriction?.ageValue,
                    ).meta.totalItems
                }
            }
        }

    /**
     * Same getCategories call as the events categories replica, kept under its own replica name.
     */
    override val vacanciesSearchFilterCategoriesReplica: Replica<List<Category>> = replicaClient.createReplica(
        "search_vacancies_filter_categories",
        ReplicaSettings(staleTime = 5.minutes),
    ) { api.overview().getCategories().toList() }

    /**
     * Only meta.totalItems is read from the response, so limit = 1 asks for a single item. A blank
     * query is sent as null rather than as an empty string.
     */
    override val vacanciesSearchFilterCountReplica: KeyedReplica<VacanciesSearchFilterCountRequest, Long> =
        replicaClient.createKeyedReplica<VacanciesSearchFilterCountRequest, Long>(
            "search_vacancies_filter_count",
            { "request: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
        ) { request ->
            api.overview().searchVacancies(
                page = 1,
                query = request.query.query?.takeIf { it.isNotEmpty() },
                categories = request.query.categories,
                requirementIds = request.query.requirements?.let { requirements ->
                    var requirementIds: PersistentSet<Long> = requirements.create()
                    // Requirements are nullable here. A null requirements value stays null instead
                    // of becoming a set.
                    for (requirement in requirements) requirementIds = requirementIds.add(requirement.id)
                    requirementIds
                },
                limit = 1,
                fromDate = request.query.fromDate,
                toDate = request.query.toDate,
            ).meta.totalItems
        }

    override val organizersSearchFilterCategoriesReplica: Replica<List<Category>> = replicaClient.createReplica(
        "search_organizers_filter_categories",
        ReplicaSettings(staleTime = 5.minutes),
    ) { api.overview().getCategories().toList() }

    /**
     * Unlike the other list replicas, this one loads from the organization endpoint instead of
     * overview.
     */
    override val organizersSearchFilterOrganizationTypesReplica: Replica<List<OrganizationType>> =
        replicaClient.createReplica(
            "search_organizers_filter_organization_types",
            ReplicaSettings(staleTime = 5.minutes),
        ) { api.organization().getOrganizationTypes().toList() }

    /**
     * Categories are passed as they are, with no id set built. Each additional-info tag is sent as
     * a map entry with value 1, so tags {a, b} become {a=1, b=1}.
     */
    override val organizersSearchFilterCountReplica: KeyedReplica<OrganizersSearchFilterCountRequest, Long> =
        replicaClient.createKeyedReplica<OrganizersSearchFilterCountRequest, Long>(
            "search_organizers_filter_count",
            { "request: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
        ) { request ->
            api.overview().searchOrganizers(
                page = 1,
                query = request.query.query,
                fiasId = if (request.query.location?.coordinates?.nullIfEmpty() == null) {
                    request.query.location?.fiasId
                } else {
                    // Same rule as in the event search: fiasId is used only when the coordinates
                    // are null or empty, otherwise the formatted coordinates go as location.
                    null
                },
                location = request.query.location?.coordinates?.nullIfEmpty()
                    ?.formatToQueryString(),
                categories = request.query.categories,
                type = request.query.organizationType?.identity,
                map = request.query.additionalInfoTags.associateWith { 1 },
            ).meta.totalItems
        }

    override val volunteersSearchFilterCategoriesReplica: Replica<List<Category>> = replicaClient.createReplica(
        "search_volunteers_filter_categories",
        ReplicaSettings(staleTime = 5.minutes),
    ) { api.overview().getCategories().toList() }

    /**
     * The volunteer API takes categories as one comma-joined string of unwrapped ids, so ids 3 and
     * 7 become "3,7". Its count is converted to Long to match the replica's value type.
     */
    override val volunteersSearchFilterCountReplica: KeyedReplica<VolunteersSearchFilterCountRequest, Long> =
        replicaClient.createKeyedReplica<VolunteersSearchFilterCountRequest, Long>(
            "search_volunteers_filter_count",
            { "request: $it" },
            KeyedReplicaSettings(5),
            { ReplicaSettings(staleTime = 5.minutes) },
        ) { request ->
            api.profile().getVolunteers(
                query = request.query.query,
                categories = request.query.categories.joinToString(",") { it.unwrap().toString() },
                fiasId = if (request.query.location?.coordinates?.nullIfEmpty() == null) {
                    // The fiasId is unwrapped before sending, unlike in the event and organizer
                    // calls.
                    request.query.location?.fiasId?.unwrap()
                } else {
                    null
                },
                location = request.query.location?.coordinates?.nullIfEmpty()
                    ?.formatToQueryString(),
                isOrganizer = when (request.query.isOrganizer) {
                    // The three-state flag maps true to 1 and false to 0, and null is passed on as
                    // null.
                    true -> 1
                    false -> 0
                    null -> null
                },
                page = 1,
            ).count.toLong()
        }

    /**
     * The API lookup by title can return several entries, and only an exact, case-sensitive title
     * match is accepted. If none matches, first throws NoSuchElementException to the caller.
     */
    override suspend fun getVacancyRequirement(title: String): VacancyRequirements =
        api.overview().getRequirementId(title).first { it.title == title }

}
