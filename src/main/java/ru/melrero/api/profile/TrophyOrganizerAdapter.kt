/*
 * Deserializes a bare TrophyResponse, without the TrophyWrapper layer that TrophyAdapter reads,
 * into a Trophy using the same defaults.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.api.profile.dto.TrophyResponse
import ru.melrero.domain.profile.achievements.trophy.Trophy

internal object TrophyOrganizerAdapter : JsonDeserializer<Trophy> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Trophy {
        val trophy = context.deserialize<TrophyResponse>(json, object : TypeToken<TrophyResponse>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${TrophyResponse::class}'.")
        return Trophy(
            id = trophy.id ?: -1,
            title = trophy.title.orEmpty(),
            description = trophy.description.orEmpty(),
            image = trophy.image?.url,
            percent = trophy.percent ?: 100
        )
    }
}
