/*
 * Maps a profile language entry to the domain Language and back. Reading goes through
 * ProfileLanguageBody: its nested language supplies the id and title, and its level is passed on
 * unchanged. Writing emits only the language identity and its level identity through
 * SerializeLanguage, so the title is not sent.
 */
package ru.melrero.api.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import common.library.serialization.gson.adapter.JsonAdapter
import java.lang.reflect.Type
import ru.melrero.domain.profile.Language

internal object LanguageAdapter : JsonAdapter<Language> {
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Language {
    val language: ProfileLanguageBody = context.deserialize<ProfileLanguageBody>(json, object : TypeToken<ProfileLanguageBody>() {}.type)
      ?: throw JsonParseException("Required value is null of type '${ProfileLanguageBody::class}'.")
    return Language.restore(
      id = language.language.id,
      title = language.language.title,
      level = language.level,
    )
  }
  
  override fun serialize(src: Language, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
    return context.serialize(SerializeLanguage(id = src.identity, levelId = src.level.identity))
  }
}
