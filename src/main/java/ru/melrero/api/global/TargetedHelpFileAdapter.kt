/*
 * Builds the domain File for targeted help from JSON. The context first parses the element into
 * TargetedHelpFileBody. File.restore then rebuilds the domain object from that body's id and path.
 */
package ru.melrero.api.global

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.domain.targeted_help.File

internal object TargetedHelpFileAdapter : JsonDeserializer<File> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): File {
        // A null parse result, for example from JSON null, throws JsonParseException instead of
        // returning a null File.
        val file = context.deserialize<TargetedHelpFileBody?>(
            json,
            object : TypeToken<TargetedHelpFileBody>() {}.type
        ) ?: throw JsonParseException(
            "Required value is null of type '${TargetedHelpFileBody::class}'."
        )
        return File.restore(file.id, file.path)
    }

}
