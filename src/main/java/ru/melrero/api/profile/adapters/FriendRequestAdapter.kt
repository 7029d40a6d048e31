/*
 * Builds a FriendRequest from JSON in two steps. Gson's context first maps the element onto
 * FriendRequestBody, and the body's fields are then copied into a Friend, whose name fills only
 * the first PersonName.restore argument while the other three stay null.
 */
package ru.melrero.api.profile.adapters

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import java.lang.reflect.Type
import ru.melrero.domain.friends.Friend
import ru.melrero.domain.friends.FriendRequest

internal object FriendRequestAdapter : JsonDeserializer<FriendRequest> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: com.google.gson.JsonDeserializationContext
    ): FriendRequest {
        // A null from the context stops the parse here instead of building a request from missing
        // data.
        val body = context.deserialize<FriendRequestBody>(
            json,
            object : TypeToken<FriendRequestBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${FriendRequestBody::class}'.")

        return FriendRequest.restore(
            Friend(
                body.id,
                PersonName.restore(body.name, null, null, null),
                body.avatar,
                body.volunteerRating
            )
        )
    }

}
