/*
 * Converts an Organization to and from JSON by way of OrganizationBody. deserialize has the Gson
 * context fill a body and rebuilds the domain object with Organization.restore. serialize copies
 * identity and name into a body and lets the context write it. Both directions rely on the "id"
 * and "name" keys that the body declares.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.profile.Organization

internal object OrganizationAdapter : JsonAdapter<Organization> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Organization {
        // If the context yields no body, a JsonParseException is thrown and restore is never
        // called.
        val body = context.deserialize<OrganizationBody>(json, object : TypeToken<OrganizationBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${OrganizationBody::class}'.")
        // Both body fields are nullable and are passed on unchanged, with no defaults.
        return Organization.restore(
            id = body.id,
            name = body.name
        )
    }

    override fun serialize(src: Organization, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val body = OrganizationBody(
            id = src.identity,
            name = src.name
        )
        return context.serialize(body)
    }

}
