/*
 * Describes a single event as Gson reads it from JSON, with the event's dates nested in a separate
 * period object.
 */
package ru.melrero.api.events.adapters

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import ru.melrero.domain.File
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventId

/**
 * The JSON key name fills title and imageFile fills image; location, url, large and federal are
 * nullable, so a payload may leave them out.
 */
internal data class MapEventBody(
    @SerializedName("id") val id: EventId,
    @SerializedName("name") val title: String,
    @SerializedName("imageFile") val image: File,
    @SerializedName("description") val description: String,
    @SerializedName("eventPeriod") val eventPeriod: EventPeriod,
    @SerializedName("location") val location: Location?,
    @SerializedName("url") val url: Uri?,
    @SerializedName("large") val large: Boolean?,
    @SerializedName("federal") val federal: Boolean?
) {
    /**
     * Its short title and either end of the period may be null, as in an event with a start date
     * but no end.
     */
    data class EventPeriod(
        @SerializedName("shortTitle") val shortTitle: String?,
        @SerializedName("startDate") val start: ZonedDateTime?,
        @SerializedName("endDate") val end: ZonedDateTime?,
    )
}
