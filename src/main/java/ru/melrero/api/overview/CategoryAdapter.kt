/*
 * Converts Category to and from JSON through CategoryBody and leaves the field mapping to the Gson
 * context in both directions. Reading replaces missing icons with Uri.EMPTY and a missing color
 * with gray. Writing turns a null category into JSON null.
 */
package ru.melrero.api.overview

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import common.library.core.color.Color
import common.library.serialization.gson.adapter.JsonAdapter

import java.lang.reflect.Type

import ru.melrero.domain.Category

internal object CategoryAdapter : JsonAdapter<Category> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Category {
        val body = context.deserialize<CategoryBody>(
            json,
            object : TypeToken<CategoryBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${CategoryBody::class}'.")

        // Because of these defaults, a deserialized Category never has a null icon, gray icon or
        // color. Serializing it back passes the defaults into CategoryBody rather than null.
        return Category(
            id = body.id,
            title = body.title,
            icon = body.icon ?: Uri.EMPTY,
            iconGray = body.iconGray ?: Uri.EMPTY,
            color = body.color ?: Color.Rgb.gray
        )
    }

    override fun serialize(
        src: Category?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        // Arguments are passed by position, so any change to the parameter order of CategoryBody
        // must be mirrored here.
        return context.serialize(
            CategoryBody(
                src.id,
                src.title,
                src.icon,
                src.iconGray,
                src.color,
            )
        )
    }
}
