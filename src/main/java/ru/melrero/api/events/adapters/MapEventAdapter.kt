/*
 * Turns an event JSON element into a MapEvent in two steps. The Gson context first parses the
 * element into MapEventBody, and then the adapter copies the fields across, filling some fields
 * with fixed values.
 */
package ru.melrero.api.events.adapters

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import common.library.core.orFalse

import java.lang.reflect.Type

import ru.melrero.domain.events.MapEvent
import ru.melrero.domain.overview.VacancyStatus

/**
 * Converts [MapEventBody] to [MapEvent]
 */
internal object MapEventAdapter : JsonDeserializer<MapEvent> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MapEvent {
        // The anonymous TypeToken supplies the body's type. A JSON null deserializes to null and
        // is rejected here, so no MapEvent is built from an absent body.
        val body = context.deserialize<MapEventBody?>(json, object : TypeToken<MapEventBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${MapEventBody::class}'.")

        // Status, status text, favorite and online are always fixed values. A missing url becomes
        // Uri.EMPTY. isLarge is true when either the large or the federal flag is true.
        return MapEvent(
            eventId = body.id,
            title = body.title,
            description = body.description,
            status = VacancyStatus.Hidden,
            statusText = "",
            url = body.url ?: Uri.EMPTY,
            image = body.image,
            address = body.location,
            eventDuration = if (body.eventPeriod.start != null && body.eventPeriod.end != null) {
                // A range is built only when both bounds exist. For example, a start with a null
                // end yields a null eventDuration.
                body.eventPeriod.start!!..body.eventPeriod.end!!
            } else {
                null
            },
            isFavorite = false,
            isOnline = false,
            isLarge = body.large.orFalse() || body.federal.orFalse(),
        )
    }
}
