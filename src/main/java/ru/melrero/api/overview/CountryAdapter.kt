/*
 * Gson deserializer for Country. It maps the JSON to CountryBody through the context, then accepts
 * only a JSON object and builds Country through restore.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.api.Country
import ru.melrero.api.CountryBody

internal object CountryAdapter : JsonDeserializer<Country> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Country {
        // A JSON null yields null here and ends in JsonParseException.
        val body: CountryBody = context.deserialize<CountryBody?>(json, object : TypeToken<CountryBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${CountryBody::class}'.")
        // Arrays and primitives that got past the body step fall through to the throw below.
        if (json is JsonObject) {
            // Each null text field becomes an empty string, so Country never receives null for
            // these four values.
            return Country.restore(
                code = body.code.orEmpty(),
                title = body.title.orEmpty(),
                titleLong = body.titleLong.orEmpty(),
                flagIcon = body.flagIcon.orEmpty(),
            )
        }
        throw JsonParseException("Expected json object. Actual: `$json.`")
    }
}
