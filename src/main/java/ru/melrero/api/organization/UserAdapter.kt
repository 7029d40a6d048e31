/*
 * Turns a JSON user object into the domain User. It first reads the object into the flat UserBody,
 * then picks an id and assembles a PersonName from the three name parts.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import java.lang.reflect.Type
import ru.melrero.domain.UserId
import ru.melrero.domain.organization.User

internal object UserAdapter : JsonDeserializer<User> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): User {
        // Delegates to Gson's own handling of UserBody, a different type, so this adapter is not
        // entered again. A null result, as for a JSON null, is rejected.
        val body = context.deserialize<UserBody>(json, object : TypeToken<UserBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${UserBody::class}'.")
        // Fall back to the plain id, then to -1, when no volunteer id is present
        val possibleUserId = body.volunteerId ?: body.id ?: -1L
        // With volunteerId 7 and id 5, the user id is restored from 7.
        val userId = UserId.restore(value = possibleUserId)
        val name = PersonName.empty()
            .withName(body.firstName)
            .withSurname(body.lastName)
            .withSecondName(body.secondName)
        return User.restore(
            userId = userId,
            name = name
        )
    }
}
