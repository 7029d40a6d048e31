/*
 * Turns task JSON into a domain Task in two steps. Gson first reads the JSON into TaskBody, and
 * then the fields are mapped into Task.restore, with some reshaped on the way.
 */
package ru.melrero.api.targeted_help

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.targeted_help.Task

internal object TaskAdapter : JsonDeserializer<Task> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Task {
        // Going through the context with a TaskBody type token reuses Gson's handling for
        // TaskBody. A null result throws JsonParseException instead of yielding a null Task.
        val jsonTask = context.deserialize<TaskBody>(json, object : TypeToken<TaskBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${TaskBody::class}'.")
        // shortAddress joins the municipality and region names, so Королёв and Московская обл.
        // give "Королёв, Московская обл.". Only the first attachment's path becomes the image,
        // which is null if there are no attachments. A missing location gives a null location.
        return Task.restore(
            id = jsonTask.id,
            title = jsonTask.title,
            fullAddress = jsonTask.fullAddress,
            shortAddress = "${jsonTask.municipality.name}, ${jsonTask.region.name}",
            completeBefore = jsonTask.completeBefore,
            description = jsonTask.description,
            volunteers = jsonTask.volunteers,
            image = jsonTask.attachments.firstOrNull()?.path,
            isConfirmed = jsonTask.isConfirmed,
            location = jsonTask.location?.coordinates,
            organization = jsonTask.organization,
        )
    }
}
