/*
 * Gson deserializer that builds a domain File from JSON. It reads the element into FileBody
 * through the same context, then restores the File from those values.
 */
package ru.melrero.api.global

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.File

internal object FileAdapter : JsonDeserializer<File> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): File {
        // Fails with JsonParseException rather than return a File when the nested read yields
        // null.
        val body = context.deserialize<FileBody>(json, object : TypeToken<FileBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${FileBody::class}'.")
        return File.restore(
            id = body.id,
            uri = body.path ?: Uri.EMPTY,
            name = body.name ?: ""
        )
    }
}
