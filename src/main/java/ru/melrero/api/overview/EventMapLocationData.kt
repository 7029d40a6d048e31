/*
 * Flat wire record for an event's map marker, with the JSON keys "lon" and "lat" mapped to
 * longitude and latitude.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.events.EventId

data class EventMapLocationData(
    @SerializedName("eventId") val identity: EventId,
    @SerializedName("lon") val longitude: Double,
    @SerializedName("lat") val latitude: Double,
    @SerializedName("federal") val federal: Boolean,
    @SerializedName("large") val large: Boolean
)
