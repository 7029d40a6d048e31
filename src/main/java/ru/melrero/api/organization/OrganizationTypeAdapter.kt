/*
 * Turns an organization type JSON element into the domain OrganizationType. It first reads the
 * element as OrganizationTypeBody, then fills in defaults for missing fields.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.OrganizationType

internal object OrganizationTypeAdapter : JsonDeserializer<OrganizationType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrganizationType {
        // A null result from the context is rejected with a JsonParseException rather than passed
        // on.
        val body: OrganizationTypeBody = context.deserialize<OrganizationTypeBody>(
            json,
            object : TypeToken<OrganizationTypeBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${OrganizationTypeBody::class}'.")
        // A missing id becomes -1 and a missing title becomes an empty string, so restore always
        // receives non-null values.
        val id = body.id ?: -1L
        val name = body.title.orEmpty()
        return OrganizationType.restore(
            id = id,
            title = name
        )
    }

}
