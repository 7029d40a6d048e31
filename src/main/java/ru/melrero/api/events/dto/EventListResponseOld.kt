/*
 * Models a list response whose events are wrapped in a data body, then again in a body that also
 * carries metadata.
 */
package ru.melrero.api.events.dto

import com.google.gson.annotations.SerializedName
import kotlinx.collections.immutable.persistentListOf

data class EventListResponseOld(
    @SerializedName("eventsCount") val eventsCount: Int,
    @SerializedName("data") val data: EventsListResponseBody,
) {
    companion object {
        /**
         * An empty response sets both the top-level count and the meta totalItems to zero, with an
         * empty event list.
         */
        fun empty() = EventListResponseOld(
            eventsCount = 0,
            data = EventsListResponseBody(
                events = ResponseEventsBody(
                    meta = ResponseEventsBody.ResponseEventsBodyMeta(totalItems = 0),
                    data = persistentListOf()
                )
            ),
        )
    }
}
