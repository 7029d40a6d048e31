/*
 * Gson deserializer that turns a JSON check-in into the domain CheckIn. It first maps the JSON to
 * CheckInBody through the context, then passes its fields to CheckIn.restore.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.CheckIn

internal object CheckInAdapter : JsonDeserializer<CheckIn> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CheckIn {
        // A JSON null makes the context return null, which is rejected here with
        // JsonParseException.
        val body: CheckInBody = context.deserialize<CheckInBody?>(json, object : TypeToken<CheckInBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${CheckInBody::class}'.")
        // fromTime..toTime forms the closed period; the timer flag and registered time pass
        // through unchanged.
        return CheckIn.restore(
            period = body.fromTime .. body.toTime,
            isTimerActive = body.timerStatus,
            registeredTimeSeconds = body.registeredTime,
        )
    }
}
