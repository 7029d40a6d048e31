/*
 * Converts event detail JSON into the EventDetails domain model with Gson. The JSON is first
 * deserialized into the EventBody DTO through the context, and its fields are then copied across.
 * Numeric status codes become VacancyStatus values, and missing optional values are given empty or
 * false defaults.
 */
package ru.melrero.api.events.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.collection.orEmptyList
import common.library.core.orFalse
import java.lang.reflect.Type
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.overview.VacancyStatus

internal object EventAdapter : JsonDeserializer<EventDetails> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EventDetails {
        // Deserializing through the context with a TypeToken lets Gson apply any adapters
        // registered for EventBody; a null result throws JsonParseException, so no partial details
        // are built.
        val data: EventBody = context.deserialize<EventBody>(json, object : TypeToken<EventBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${EventBody::class}'.")

        return with(data) {
            // The duration range is built only when both period ends convert to LocalDateTime,
            // otherwise it is null; missing status text, categories and documents become empty,
            // and missing edit and privacy flags become false.
            EventDetails(
                eventId = id,
                title = title,
                description = description,
                status = when (status) {
                    100 -> VacancyStatus.Draft
                    200 -> VacancyStatus.Moderation
                    300 -> VacancyStatus.Active
                    400 -> VacancyStatus.Removed
                    600 -> VacancyStatus.Rejected
                    700 -> VacancyStatus.Banned
                    else -> VacancyStatus.Hidden
                },
                statusText = statusText.orEmpty(),
                organizer = organizer,
                url = url,
                tags = tags,
                image = image,
                address = location,
                categories = categories.orEmptyList(),
                eventDuration = eventPeriod.start?.toLocalDateTime()?.let { start ->
                    eventPeriod.end?.toLocalDateTime()?.let { end ->
                        start..end
                    }
                },
                isEditable = isEditable ?: false,
                canEdit = canEdit ?: false,
                isFavorite = isFavorite,
                hasVacancies = hasVacancies,
                hasParticipants = hasParticipants,
                isOnline = isOnline,
                shortTitle = eventPeriod.shortTitle,
                documents = documents.orEmptyList(),
                isPrivate = isPrivate.orFalse()
            )
        }
    }
}
