/*
 * Builds the domain PostType from JSON. It first lets Gson decode the element as PostTypeBody,
 * then passes id, title, icon and color to PostType.restore.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.profile.posts.postType.PostType

object PostTypeAdapter : JsonDeserializer<PostType> {
    /**
     * If decoding yields null, this throws JsonParseException instead of returning null. The color
     * passed on comes from "textColor".
     */
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext,
    ) = (context.deserialize<PostTypeBody>(json, object : TypeToken<PostTypeBody>() {}.type)
        ?: throw JsonParseException("Required value is null of type '${PostTypeBody::class}'.")).run {
        PostType.restore(
            id,
            title,
            icon,
            color,
        )
    }
}
