/*
 * Reads a Requirement from the VacancyRequirementBody shape and writes it out through a different
 * VacancyRequirementSaveBody shape. The Gson context handles the bodies themselves. Writing fills
 * the save body from only the requirement's identity and checked state, so title, type and the
 * other read fields are not passed to it.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.RequirementId

internal object RequirementAdapter : JsonAdapter<Requirement> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Requirement {
        // A JSON null binds to null and is reported as a JsonParseException.
        val body = context.deserialize<VacancyRequirementBody>(
            json,
            object : TypeToken<VacancyRequirementBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${VacancyRequirementBody::class}'.")
        return Requirement.restore(
            id = body.id ?: RequirementId.restore(value = ""),
            title = body.title.orEmpty(),
            type = body.type.orEmpty(),
            satisfy = body.value ?: false,
            isChecked = body.satisfy ?: false,
            isCheckable = body.isDisabled == false
        )
    }

    override fun serialize(src: Requirement, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        // The checked state is sent under the save body's value parameter.
        return context.serialize(VacancyRequirementSaveBody(id = src.identity, value = src.isChecked))
    }
}
