/*
 * Builds a VacancyFields from one JSON object. It binds the object to VacancyFieldsBody through
 * the Gson context, then fills in defaults: a missing or null id becomes -1, and a missing or null
 * title becomes an empty string. Any input that is not a JSON object raises JsonParseException.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.vacancy.VacancyFields

internal object VacancyFieldsAdapter : JsonDeserializer<VacancyFields> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VacancyFields {
        val body = context.deserialize<VacancyFieldsBody>(json, object : TypeToken<VacancyFieldsBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${VacancyFieldsBody::class}'.")
        return if (json is JsonObject) {
            // For {"title": "Driver"} this yields id -1 and title "Driver", because only absent or
            // null fields get defaults.
            VacancyFields.restore(
                id = body.id ?: -1,
                title = body.title ?: ""
            )
        } else throw JsonParseException("Expected json object. Actual: `$json.`")
    }
}
