package ru.melrero.api.overview

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.api.events.dto.EventResponse
import ru.melrero.api.events.dto.EventResponse.EventOrganizer
import ru.melrero.api.events.dto.toDomain
import ru.melrero.domain.events.Event

internal object EventAdapter : JsonAdapter<Event> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Event {
        val resp: EventResponse = context.deserialize<EventResponse>(
            json, (object : TypeToken<EventResponse>() {}).type
        ) ?: throw JsonParseException("Required value is null of type '${EventResponse::class}'.")
        // Throws if the element is not a JSON object, so the member lookups below can treat it as
        // one.
        val element = json.asJsonObject
        // A new Gson without the context's registered adapters, so the organizer is read by
        // default reflection only.
        val gson = GsonBuilder().create()
        // The organizer is read as an array first, then as an object; any failure leaves it null.
        val organizer = try {
            if (element.has("organizer")) {
                try {
                    // An object-valued organizer fails this cast, and the catch below then reads
                    // it as an object.
                    val jsonArray = element.getAsJsonArray("organizer")
                    if (jsonArray == null || jsonArray.isJsonNull) {
                        null
                    } else {
                        gson.fromJson<EventOrganizer>(
                            jsonArray, (object : TypeToken<EventOrganizer>() {}).type
                        )
                    }
                } catch (e: Exception) {
                    // If this cast also fails, for example for a JSON null member, the outer catch
                    // turns the organizer into null.
                    val jsonObject = element.getAsJsonObject("organizer")
                    gson.fromJson<EventOrganizer>(jsonObject, (object : TypeToken<EventOrganizer>() {}).type)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        return resp.toDomain(organizer)
    }

    override fun serialize(
        src: Event?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        src ?: return JsonNull.INSTANCE
        // The period takes the start and inclusive end of eventDuration, both null when the event
        // has no duration.
        return context.serialize(
            EventResponse(
                src.eventId,
                src.title,
                EventResponse.ImageBody(src.image),
                src.categories,
                EventResponse.EventPeriod(
                    src.eventDuration?.start,
                    src.eventDuration?.endInclusive,
                    src.eventDurationTitle
                ),
                src.address,
                100,
                EventOrganizer(src.organizationEmail, src.organizationPhone),
                src.isVerified,
                src.ageCondition,
                src.isLarge,
                src.isLarge
            )
        )
    }

}
