/*
 * Turns organization JSON into the domain Organization in two steps: Gson's context first binds it
 * to OrganizationBody, then that body's fields feed Organization.restore, and a null body raises
 * JsonParseException.
 */
package ru.melrero.api.targeted_help

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import ru.melrero.domain.targeted_help.Organization
import java.lang.reflect.Type

object OrganizationAdapter : JsonDeserializer<Organization> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Organization = (
        context.deserialize<OrganizationBody>(
            json,
            object : TypeToken<OrganizationBody>() {}.type,
        ) ?: throw JsonParseException("Required value is null of type '${OrganizationBody::class}'.")
    ).run {
        // Arguments are positional, so their order must match restore; the region is reduced to
        // its name and the volunteer list to its size.
        Organization.restore(
            id,
            shortName,
            logo,
            fullName,
            rating,
            externalId,
            organizerId,
            region.name,
            volunteers.size,
            isJoined,
        )
    }
}
