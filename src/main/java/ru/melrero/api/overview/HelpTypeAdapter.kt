/*
 * Converts both ways between HelpType and its HelpTypeBody wire form. Reading parses the body
 * through the context and rebuilds the domain value with HelpType.restore. Writing copies identity
 * and title into a body and lets the context serialize it, and a null HelpType is written as JSON
 * null.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.HelpType

internal object HelpTypeAdapter : JsonAdapter<HelpType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HelpType {
        // A null body, such as for a JSON null input, raises JsonParseException instead of
        // reaching restore.
        val body = context.deserialize<HelpTypeBody>(
            json, (object : TypeToken<HelpTypeBody>() {}).type
        ) ?: throw JsonParseException("Required value is null of type '${HelpTypeBody::class}'.")
        return body.run {
            HelpType.restore(id = id, title = title)
        }
    }

    override fun serialize(
        src: HelpType?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        src ?: return JsonNull.INSTANCE
        return context.serialize(
            HelpTypeBody(
                id = src.identity,
                title = src.title
            )
        )
    }

}
