/*
 * Turns a vacancy condition JSON object into VacancyConditions. The context binds it to
 * VacancyConditionsBody, and any missing field gets a default before restore.
 */
package ru.melrero.api.vacancy

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.domain.vacancy.VacancyConditions

object VacancyConditionsAdapter : JsonDeserializer<VacancyConditions> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): VacancyConditions = run {
        // Binding happens before the JsonObject check below, so a non-object input meets the
        // context first.
        val body = context.deserialize<VacancyConditionsBody>(json, object : TypeToken<VacancyConditionsBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${VacancyConditionsBody::class}'.")
        if (json is JsonObject) {
            // Defaults are -1 for id, "" for title and Uri.EMPTY for icon; e.g. {"title":"x"}
            // yields id -1 and an empty icon.
            VacancyConditions.restore(
                id = body.id ?: -1L,
                title = body.title ?: "",
                icon = body.icon ?: Uri.EMPTY
            )
        } else {
            throw JsonParseException("Expected json object. Actual: `$json.`")
        }
    }
}
