/*
 * Caches event data in two keyed replicas: one holds event details and one holds an event's
 * vacancies page by page, both loaded from the overview API. When a ReplicaActions.InvalidateEvent
 * action arrives, both replicas invalidate only the entry for the event id it carries. The paged
 * replica's raw pages are mapped into an EventVacanciesListData view. setEventFavorite changes the
 * cached details optimistically through the details replica, so screens that watch that replica
 * see the new flag before the profile request finishes.
 */
package ru.melrero.api.event

import common.library.core.common_domain.PageWithTotalAmount
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.common.OptimisticUpdate
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.keyed.behaviour.KeyedReplicaBehaviour
import me.brabebex.replica.keyed.behaviour.standard.doOnAction
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.keyed_paged.behaviour.KeyedPagedReplicaBehaviour
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.event.dto.toDomain
import ru.melrero.api.replica.ReplicaActions
import ru.melrero.api.replica.ReplicaTags
import ru.melrero.domain.Vacancy
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventVacanciesListData
import me.brabebex.replica.keyed_paged.behaviour.standard.doOnAction

class EventRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi,
) : EventRepository {

    /**
     * Each event's details go stale after one second, so they are reloaded soon after being shown
     * again. The entries carry the favorite flag that setEventFavorite changes.
     */
    override val eventDetailsByIdReplica: KeyedPhysicalReplica<EventId, EventDetails> = replicaClient.createKeyedReplica(
        name = "event_details_by_event_id",
        childName = { eventId -> "eventId: $eventId" },
        settings = KeyedReplicaSettings(5),
        childSettings = {
            ReplicaSettings(staleTime = 1.seconds)
        },
        tags = setOf(ReplicaTags.UserSpecificData),
        behaviours = listOf(
            KeyedReplicaBehaviour.doOnAction<EventId, EventDetails, ReplicaActions.InvalidateEvent> {
                // Only the entry for the action's event id is invalidated. Other events keep their
                // cached details.
                invalidate(it.eventId)
            }
        )
    ) { eventId: EventId ->
        api.overview().getEvent(eventId)
    }


    /**
     * Vacancy lists go stale after five minutes. Pages are deduplicated through each vacancy's
     * identity. The mapped view takes the total from the first loaded page and falls back to 0
     * when no page is loaded yet.
     */
    override val eventVacanciesByEventIdReplica: KeyedPagedReplica<EventId, EventVacanciesListData> =
        replicaClient.createKeyedPagedReplica(
            name = "event_vacancies_by_event_id",
            childName = { eventId -> "eventId: $eventId" },
            settings = KeyedPagedReplicaSettings(5),
            childSettings = {
                PagedReplicaSettings(staleTime = 5.minutes)
            },
            idExtractor = { it.identity },
            behaviours = listOf(
                KeyedPagedReplicaBehaviour.doOnAction<EventId, Vacancy, PageWithTotalAmount<Vacancy>, ReplicaActions.InvalidateEvent> {
                    invalidate(it.eventId)
                }
            ),
            fetcher = object : KeyedPagedFetcher<EventId, Vacancy, PageWithTotalAmount<Vacancy>> {
                override suspend fun fetchFirstPage(key: EventId): PageWithTotalAmount<Vacancy> {
                    return api.overview()
                        .getEventVacancies(key, 1, limit = 4)
                        .toDomain(1)
                }

                override suspend fun fetchNextPage(
                    key: EventId,
                    currentData: PagedData<Vacancy, PageWithTotalAmount<Vacancy>>
                ): PageWithTotalAmount<Vacancy> {
                    // The next page number comes from how many pages are already loaded. For
                    // example, with two pages loaded, page 3 is requested. This only works if
                    // pages are appended in order with none skipped.
                    val newPage = currentData.pages.size + 1
                    return api.overview()
                        .getEventVacancies(key, newPage, limit = 4)
                        .toDomain(newPage)
                }
            }
        ).map { _, data ->
            EventVacanciesListData(
                data.items,
                data.hasNextPage,
                data.pages
                    .firstOrNull()
                    ?.totalAmount
                    ?: 0,
            )
        }


    override suspend fun setEventFavorite(
        eventId: EventId,
        isFavorite: Boolean
    ) {
        val update: OptimisticUpdate<EventDetails> = OptimisticUpdate { event ->
            event.copy(isFavorite = isFavorite)
        }
        // Apply the change locally first; roll it back if the request fails or is cancelled.
        try {
            // The change is started before the network call, so the new flag shows in the cache
            // right away.
            eventDetailsByIdReplica.beginOptimisticUpdate(eventId, update, update)
            if (isFavorite)
                api.profile().addEventToFavorites(eventId)
            else
                api.profile().removeEventFromFavorites(eventId)
            // The change is committed only after the profile request returns without throwing.
            eventDetailsByIdReplica.commitOptimisticUpdate(eventId, update)
        } catch (e: CancellationException) {
            // The rollback must run even though the coroutine is being cancelled, which is why it
            // uses NonCancellable. Rethrowing afterwards keeps the cancellation going.
            withContext(NonCancellable) {
                eventDetailsByIdReplica.rollbackOptimisticUpdate(eventId, update)
            }
            throw e
        } catch (e: Exception) {
            // This catch must come after the CancellationException branch, because
            // CancellationException is also an Exception and this branch would otherwise take it.
            // The error is rethrown so the caller sees that the request failed.
            eventDetailsByIdReplica.rollbackOptimisticUpdate(eventId, update)
            throw e
        }
    }
}
