/*
 * Reads a JSON language level into the domain LanguageLevel. It decodes LanguageLevelBody through
 * the Gson context and passes that body's id and title to LanguageLevel.restore.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.domain.LanguageLevel

internal object LanguageLevelAdapter : JsonDeserializer<LanguageLevel> {
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LanguageLevel {
    // Decoding the body type, not LanguageLevel, keeps the context from calling back into this
    // adapter.
    val languageLevel: LanguageLevelBody = context.deserialize<LanguageLevelBody>(json, object : TypeToken<LanguageLevelBody>() {}.type)
      ?: throw JsonParseException("Required value is null of type '${LanguageLevelBody::class}'.")
    return LanguageLevel.restore(id = languageLevel.id, title = languageLevel.title)
  }
}
