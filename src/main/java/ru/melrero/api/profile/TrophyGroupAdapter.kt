/*
 * Deserializes a trophy group together with its trophies in one pass. Each Trophy is built inline
 * from the response items, and the result goes to TrophyGroup.restore as a persistent list.
 */
package ru.melrero.api.profile

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.api.profile.dto.TrophyGroupResponse
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.domain.profile.achievements.trophy.TrophyGroup

internal object TrophyGroupAdapter : JsonDeserializer<TrophyGroup> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TrophyGroup {
        val response = context.deserialize<TrophyGroupResponse>(json, object : TypeToken<TrophyGroupResponse>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${TrophyGroupResponse::class}'.")
        return TrophyGroup.restore(
            id = response.id ?: -1L,
            title = response.title.orEmpty(),
            trophies = response.trophies?.map { resp ->
                Trophy(
                    id = resp.id ?: -1,
                    title = resp.title ?: resp.titleVariant.orEmpty(),
                    description = resp.description.orEmpty(),
                    image = resp.image?.url ?: Uri.EMPTY,
                    percent = resp.percent ?: 0
                )
            }?.toPersistentList() ?: persistentListOf()
        )
    }
}
