/*
 * Builds the domain PostRecycleType from JSON. It first asks the surrounding Gson context to
 * decode the element as PostRecycleTypeBody, then passes that body's fields to
 * PostRecycleType.restore.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.profile.posts.postType.PostRecycleType

object PostRecycleTypeAdapter : JsonDeserializer<PostRecycleType> {

    /**
     * If the context returns null, for example for a JSON null, this throws JsonParseException, so
     * restore never gets a missing body.
     */
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext,
    ) = (context.deserialize<PostRecycleTypeBody>(json, object : TypeToken<PostRecycleTypeBody>() {}.type)
        ?: throw JsonParseException("Required value is null of type '${PostRecycleTypeBody::class}'.")).run {
        PostRecycleType.restore(
            id,
            title,
            icon,
            iconGray,
            units,
        )
    }
}
