/*
 * Gson deserializer that turns an upload response into a FileUpload. It reads the JSON into
 * FileUploadBody through the context and fails when that read yields null.
 */
package ru.melrero.api.global

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.FileUpload

internal object FileUploadAdapter : JsonDeserializer<FileUpload> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FileUpload {
        val body = context.deserialize<FileUploadBody>(json, object : TypeToken<FileUploadBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${FileUploadBody::class}'.")
        // A missing file_id becomes an empty string instead of failing.
        return FileUpload.restore(id = body.id ?: "")
    }
}
