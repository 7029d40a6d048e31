/*
 * Builds the domain VideoFile from JSON. The context first parses the element into VideoFileBody.
 * VideoFile.restore then rebuilds the domain object from the body's video Uri and preview Uri.
 */
package ru.melrero.api.global

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.domain.VideoFile

internal object VideoFileAdapter : JsonDeserializer<VideoFile> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): VideoFile {
        // A null parse result, for example from JSON null, throws JsonParseException instead of
        // returning a null VideoFile.
        val file = context.deserialize<VideoFileBody?>(
            json,
            object : TypeToken<VideoFileBody>() {}.type
        ) ?: throw JsonParseException(
            "Required value is null of type '${VideoFileBody::class}'."
        )
        return VideoFile.restore(file.path, file.previewUrl)
    }

}
