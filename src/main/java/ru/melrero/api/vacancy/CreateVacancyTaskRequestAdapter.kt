/*
 * Builds a CreateVacancyTaskRequest from JSON. The Gson context first binds the element to the
 * all-nullable CreateVacancyTaskRequestBody. The adapter then passes defaulted fields to
 * CreateVacancyTaskRequest.restore. It only reads; nothing here serializes the request back.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.vacancy.CreateVacancyTaskRequest

internal object CreateVacancyTaskRequestAdapter :
    JsonDeserializer<CreateVacancyTaskRequest> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CreateVacancyTaskRequest {
        // A JSON null binds to null and becomes a JsonParseException instead of a null result.
        val body = context.deserialize<CreateVacancyTaskRequestBody>(
            json,
            object : TypeToken<CreateVacancyTaskRequestBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${CreateVacancyTaskRequestBody::class}'.")
        if (json is JsonObject) {
            // Missing fields get defaults, so {"title":"A"} gives id -1, title "A" and specialist
            // false.
            return CreateVacancyTaskRequest.restore(
                id = body.id ?: -1L,
                title = body.title.orEmpty(),
                specialist = body.specialist ?: false
            )
        } else {
            throw JsonParseException("Expected json object. Actual: `$json.`")
        }
    }
}
