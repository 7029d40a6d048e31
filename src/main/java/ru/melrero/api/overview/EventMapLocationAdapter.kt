/*
 * Reads an event map marker. The context parses the flat EventMapLocationData record, and this
 * adapter reshapes it into an EventMapLocation with a point geometry. The coordinates become
 * strings, and the two size flags merge into one.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.GeometryShape
import ru.melrero.domain.events.EventMapLocation

internal object EventMapLocationAdapter : JsonDeserializer<EventMapLocation> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EventMapLocation {
        // A null parse result raises JsonParseException.
        val data: EventMapLocationData = context.deserialize<EventMapLocationData>(
            json, (object : TypeToken<EventMapLocationData>() {}).type
        ) ?: throw JsonParseException("Required value is null of type '${EventMapLocationData::class}'.")
        return EventMapLocation(
            identity = data.identity,
            geometry = GeometryShape.Point(
                latitude = data.latitude.toString(),
                longitude = data.longitude.toString()
            ),
            isLarge = data.federal || data.large
        )
    }

}
