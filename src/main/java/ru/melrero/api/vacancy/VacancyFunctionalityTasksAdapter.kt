/*
 * Converts one task element into a VacancyFunctionalityData.Tasks. It binds the element to
 * VacancyFunctionalitiesBody.Tasks through the Gson context, then replaces a null id with -1 and a
 * null title with an empty string. VacancyFunctionalitiesAdapter registers it so that each "tasks"
 * item passes through here, and a non-object element raises JsonParseException.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.vacancy.VacancyFunctionalityData

internal object VacancyFunctionalityTasksAdapter : JsonDeserializer<VacancyFunctionalityData.Tasks> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VacancyFunctionalityData.Tasks {
        val body = context.deserialize<VacancyFunctionalitiesBody.Tasks>(
            json,
            object : TypeToken<VacancyFunctionalitiesBody.Tasks>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${VacancyFunctionalitiesBody.Tasks::class}'.")
        return if (json is JsonObject) {
            // For {"id": 5} the result has id 5 and title "", and unknown keys in the element are
            // ignored.
            VacancyFunctionalityData.Tasks(
                id = body.id ?: -1,
                title = body.title ?: ""
            )
        } else throw JsonParseException("Expected json object. Actual: `$json.`")
    }
}
