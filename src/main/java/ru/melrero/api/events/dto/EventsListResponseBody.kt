/*
 * Wraps the events object found under the top-level "events" key.
 */
package ru.melrero.api.events.dto

import com.google.gson.annotations.SerializedName

data class EventsListResponseBody(
    @SerializedName("events") val events: ResponseEventsBody
)
