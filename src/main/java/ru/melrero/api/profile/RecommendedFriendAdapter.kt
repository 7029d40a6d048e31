/*
 * Gson deserializer that turns a recommended-friend payload into a domain RecommendedFriend. The
 * context first parses the raw RecommendedFriendResponse, then the adapter rebuilds the person
 * name and maps the friend status text.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import common.library.core.PersonName

import java.lang.reflect.Type
import java.util.Locale

import ru.melrero.api.profile.dto.RecommendedFriendResponse
import ru.melrero.domain.profile.RecommendedFriend
import ru.melrero.domain.profile.toFriendStatus

internal object RecommendedFriendAdapter : JsonDeserializer<RecommendedFriend> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RecommendedFriend {
        // A null parse result is turned into a JsonParseException, so no friend is built from
        // missing data.
        val response = context.deserialize<RecommendedFriendResponse>(
            json,
            object : TypeToken<RecommendedFriendResponse>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${RecommendedFriendResponse::class}'.")
        return RecommendedFriend(
            id = response.id,
            name = PersonName.empty()
                .withName(response.firstName)
                .withSurname(response.lastName)
                .withSecondName(response.secondName),
            avatar = response.iconFile,
            friendStatus = response.friendInfo.orEmpty().lowercase(Locale.ROOT).toFriendStatus()
        )
    }
}
