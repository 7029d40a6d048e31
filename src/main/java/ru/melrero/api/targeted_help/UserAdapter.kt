/*
 * Turns a user JSON object into a domain User. The raw fields are first read into UserBody through
 * the deserialization context. The name parts are then combined and the role is reduced to a
 * primary flag. The assignment string is mapped to a TaskAssignType before User.restore builds the
 * result.
 */
package ru.melrero.api.targeted_help

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.PersonName
import common.library.core.contract.ContractException
import java.lang.reflect.Type
import ru.melrero.domain.targeted_help.TaskAssignType
import ru.melrero.domain.targeted_help.User

internal object UserAdapter : JsonDeserializer<User> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): User {
        // A null result from the context is reported as a JsonParseException, so no later step
        // sees a missing body.
        val body = context.deserialize<UserBody>(json, object : TypeToken<UserBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${UserBody::class}'.")
        val id = body.id
        // Starts from an empty name and adds the first name, surname and second name in turn, each
        // taken from a nullable UserBody field.
        val name = PersonName.empty()
            .withName(body.firsName)
            .withSurname(body.lastName)
            .withSecondName(body.patronymic)
        val avatar = body.avatar
        // Any role other than exactly "primary" gives false, including a different letter case;
        // for example, "Primary" yields false.
        val isPrimary = body.role == "primary"
        // Only "accept", "expired" and "pending" are accepted, and each differs from the others
        // only in the TaskAssignType passed. Any other value, such as "accepted", throws
        // ContractException out of this deserializer.
        return when (body.taskAssign) {
            "accept" -> User.restore(
                id = id,
                name = name,
                avatar = avatar,
                isPrimary = isPrimary,
                taskAssign = TaskAssignType.Accept,
            )

            "expired" -> User.restore(
                id = id,
                name = name,
                avatar = avatar,
                isPrimary = isPrimary,
                taskAssign = TaskAssignType.Expired,
            )

            "pending" -> User.restore(
                id = id,
                name = name,
                avatar = avatar,
                isPrimary = isPrimary,
                taskAssign = TaskAssignType.Pending,
            )

            else -> throw ContractException("Unsupported assign type")
        }
    }
}
