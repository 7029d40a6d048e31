/*
 * Converts one type element into a VacancyFunctionalityData.Types. It binds the element to
 * VacancyFunctionalitiesBody.Types through the Gson context, then defaults a null id to -1, a null
 * title to an empty string and a null specialist to false. VacancyFunctionalitiesAdapter registers
 * it so that each "types" item passes through here, and a non-object element raises
 * JsonParseException.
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

internal object VacancyFunctionalityTypesAdapter : JsonDeserializer<VacancyFunctionalityData.Types> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VacancyFunctionalityData.Types {
        val body = context.deserialize<VacancyFunctionalitiesBody.Types>(
            json,
            object : TypeToken<VacancyFunctionalitiesBody.Types>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${VacancyFunctionalitiesBody.Types::class}'.")
        return if (json is JsonObject) {
            // For {"title": "x"} the result has id -1, title "x" and specialist false.
            VacancyFunctionalityData.Types(
                id = body.id ?: -1,
                title = body.title ?: "",
                specialist = body.specialist ?: false
            )
        } else throw JsonParseException("Expected json object. Actual: `$json.`")
    }
}
