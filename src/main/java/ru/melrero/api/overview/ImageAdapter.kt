/*
 * Reads an image. It parses an ImageBody through the context and rebuilds the domain Image with
 * Image.restore, passing the body's url as the image argument.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.Image

internal object ImageAdapter : JsonDeserializer<Image> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Image {
        // A null body, such as for a JSON null input, raises JsonParseException.
        val body = context.deserialize<ImageBody>(
            json, (object : TypeToken<ImageBody>() {}).type
        ) ?: throw JsonParseException("Required value is null of type '${ImageBody::class}'.")
        return body.run {
            Image.restore(id = id, name = name, image = url)
        }
    }

}
