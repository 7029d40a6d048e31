/*
 * Holds one page of domain Event objects read directly from data, along with the total item count
 * under meta.
 */
package ru.melrero.api.events.dto

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.events.Event

data class ResponseEventsBody(
    @SerializedName("meta") val meta: ResponseEventsBodyMeta,
    @SerializedName("data") val data: List<Event>,
) {

    data class ResponseEventsBodyMeta(
        @SerializedName("totalItems") val totalItems: Int,
    )
}
