/*
 * Converts education levels to and from JSON via EducationLevelBody, which carries the id and
 * title. Writing copies identity and title into the body; reading parses the body and rebuilds the
 * level with EducationLevel.restore.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.EducationLevel

internal object EducationLevelAdapter : JsonAdapter<EducationLevel> {

    override fun serialize(
        src: EducationLevel,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        // The domain identity is written under the id key, matching what deserialize reads back.
        return context.serialize(EducationLevelBody(src.identity, src.title))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): EducationLevel {
        // A null parse result becomes a JsonParseException.
        val body: EducationLevelBody = context.deserialize<EducationLevelBody>(
            json,
            object : TypeToken<EducationLevelBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${EducationLevelBody::class}'.")
        return EducationLevel.restore(
            id = body.id,
            title = body.title
        )
    }

}
