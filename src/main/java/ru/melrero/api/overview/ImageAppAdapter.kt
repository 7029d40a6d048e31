/*
 * Reads an app image. It parses an ImageAppBody through the context, then rebuilds an ImageApp
 * with ImageApp.restore, copying each field.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.ImageApp

internal object ImageAppAdapter : JsonDeserializer<ImageApp> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ImageApp {
        // A null body raises JsonParseException before the shape check below.
        val body = context.deserialize<ImageAppBody>(
            json, (object : TypeToken<ImageAppBody>() {}).type
        ) ?: throw JsonParseException("Required value is null of type '${ImageAppBody::class}'.")
        return body.run {
            // This check runs only after the context has produced a body, so a non-object input
            // still ends in JsonParseException here.
            if (json !is JsonObject) {
                throw JsonParseException("Expected json object. Actual: `$json.`")
            }
            // Arguments are passed by name, so each body field reaches the restore parameter with
            // the same name whatever the parameter order.
            ImageApp.restore(
                createdAt = createdAt,
                expiredAt = expiredAt,
                height = height,
                id = id,
                name = name,
                size = size,
                type = type,
                updatedAt = updatedAt,
                url = url,
                width = width
            )
        }
    }

}
