/*
 * Declares the event data contract: cached replicas keyed by event id for the event's details and
 * its paged vacancies, plus a suspend call that sets the event's favorite flag.
 */
package ru.melrero.api.event

import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventVacanciesListData

interface EventRepository {
    val eventDetailsByIdReplica: KeyedReplica<EventId, EventDetails>
    val eventVacanciesByEventIdReplica: KeyedPagedReplica<EventId, EventVacanciesListData>

    suspend fun setEventFavorite(eventId: EventId, isFavorite: Boolean)

    companion object {
        const val VACANCIES_PAGE_SIZE = 4
    }
}
