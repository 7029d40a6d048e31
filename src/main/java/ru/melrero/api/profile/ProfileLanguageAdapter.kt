/*
 * Builds a domain Language from its JSON in two steps: the Gson context first reads the element
 * into LanguageBody, and that body's id and title are then passed to Language.restore.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.domain.Language

internal object ProfileLanguageAdapter : JsonDeserializer<Language> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Language {
        // A null result is turned into a JsonParseException rather than returned as a null
        // Language.
        val body = context.deserialize<LanguageBody>(json, object : TypeToken<LanguageBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${LanguageBody::class}'.")
        return Language.restore(body.id, body.title)
    }
}
