/*
 * Converts VacancyRequirements to and from JSON through the nullable VacancyRequirementsBody.
 * Serializing copies id and title across, and deserializing fills any missing field with a
 * default.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import ru.melrero.domain.vacancy.VacancyRequirements
import java.lang.reflect.Type

/* ktlint-disable max-line-length */
object VacancyRequirementsAdapter : JsonAdapter<VacancyRequirements> {
    /* ktlint-enable max-line-length */
    override fun serialize(
        src: VacancyRequirements,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val responseBody = VacancyRequirementsBody(src.id, src.title)
        // The output is an object whose keys come from the body's SerializedName names, id and
        // title.
        return context.serialize(responseBody)
    }

    /* ktlint-disable max-line-length */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): VacancyRequirements {
        // A null result, as for a JSON null input, becomes a JsonParseException.
        val body = context.deserialize<VacancyRequirementsBody>(
            json,
            object : TypeToken<VacancyRequirementsBody>() {}.type,
        ) ?: throw JsonParseException("Required value is null of type '${VacancyRequirementsBody::class}'.")
        if (json !is JsonObject) {
            throw JsonParseException("Expected json object. Actual: `$json.`")
        }

        // Missing keys get defaults, so {"title":"A"} yields id -1 and title "A", and {} yields id
        // -1 and an empty title.
        return VacancyRequirements(
            id = body.id ?: -1,
            title = body.title ?: "",
        )
    }
    /* ktlint-enable max-line-length */
}
