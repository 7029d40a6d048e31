/*
 * Deserializes a TimeSetting by binding the JSON to TimeSettingBody through the Gson context. The
 * body's date and both time strings go to TimeSetting.restore unchanged. Unlike the other adapters
 * here, it supplies no defaults and never serializes.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.vacancy.TimeSetting

internal object TimeSettingAdapter : JsonDeserializer<TimeSetting> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimeSetting {
        // A JSON null binds to null and becomes a JsonParseException.
        val timeSettingBody = context.deserialize<TimeSettingBody>(
            json,
            object : TypeToken<TimeSettingBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${TimeSettingBody::class}'.")
        // Input that is not a JSON object is rejected even when the context produced a body from
        // it.
        return if (json is JsonObject) {
            TimeSetting.restore(
                timeSettingBody.date,
                timeSettingBody.fromTime,
                timeSettingBody.toTime
            )
        } else {
            throw JsonParseException("Expected json object. Actual: `$json.`")
        }
    }
}
