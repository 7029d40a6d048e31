/*
 * Deserializes a trophy that arrives nested inside a TrophyWrapper. The wrapper is parsed, its
 * inner trophy is unwrapped, and absent fields are filled with defaults.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.api.profile.dto.TrophyWrapper
import ru.melrero.domain.profile.achievements.trophy.Trophy

internal object TrophyAdapter : JsonDeserializer<Trophy> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Trophy {
        val wrapper = context.deserialize<TrophyWrapper>(json, object : TypeToken<TrophyWrapper>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${TrophyWrapper::class}'.")
        val trophy = wrapper.trophy
        return Trophy(
            id = trophy.id ?: -1,
            title = trophy.title.orEmpty(),
            description = trophy.description.orEmpty(),
            image = trophy.image?.url,
            percent = trophy.percent ?: 100
        )
    }
}
