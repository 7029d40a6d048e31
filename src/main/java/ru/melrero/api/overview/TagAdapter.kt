/*
 * Gson deserializer for the domain Tag: it reads the JSON into TagBody with the context's normal
 * rules, then builds a Tag through Tag.restore.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.Tag

/**
 * Convert from `TagBody` to `Tag` model.
 */
internal object TagAdapter : JsonDeserializer<Tag> {

    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): Tag {
        // A JSON null makes context.deserialize return null, which is turned into a
        // JsonParseException here, so Tag.restore never gets a null body.
        val body: TagBody = context.deserialize<TagBody?>(json, object : TypeToken<TagBody>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${TagBody::class}'.")
        // Missing description falls back to the tag name
        return Tag.restore(body.id, body.name, body.description ?: body.name)
    }

}
