/*
 * Pairs an event count with the event list from a list response.
 */
package ru.melrero.api.events.dto

import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.domain.events.Event

data class EventListResponse(
    @SerializedName("eventsCount") val eventsCount: Int,
    @SerializedName("events") val events: List<Event>?,
) {
    companion object {
        /**
         * An empty result carries zero and an empty persistent list rather than null.
         */
        fun empty() = EventListResponse(
            eventsCount = 0,
            events = persistentListOf(),
        )
    }
}
