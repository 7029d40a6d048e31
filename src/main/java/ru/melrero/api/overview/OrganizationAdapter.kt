/*
 * Converts a JSON organization into a domain Organization. Gson first binds the element to
 * OrganizationBody through the context. The adapter then flattens the nested icon path and
 * location text and passes them to Organization.restore. A null binding result raises
 * JsonParseException.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import ru.melrero.domain.Organization
import java.lang.reflect.Type

internal object OrganizationAdapter : JsonDeserializer<Organization> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Organization {
        val apiOrganization = context.deserialize<OrganizationBody>(json, object : TypeToken<OrganizationBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${OrganizationBody::class}'.")
        val id = apiOrganization.id
        val name = apiOrganization.name
        val iconUri = apiOrganization.icon?.path
        val settlement = apiOrganization.location?.settlement
        // The location text is the settlement when present, otherwise the location title. It is
        // null when the location object is absent.
        val location = if (settlement != null) settlement else apiOrganization.location?.title
        val isJoined = apiOrganization.isJoined
        val organizer = apiOrganization.organizer
        return Organization.restore(id, name, iconUri, location, isJoined, organizer)
    }
}
