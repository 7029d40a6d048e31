/*
 * Deserializes a NotificationSetting by mapping the JSON onto NotificationSettingResponse through
 * its type token. It then copies id, title, subtitle, avatar and isChecked into the domain object.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

import ru.melrero.api.notifications.dto.NotificationSettingResponse
import ru.melrero.domain.notifications.NotificationSetting

internal object NotificationSettingAdapter : JsonDeserializer<NotificationSetting> {

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): NotificationSetting {

    // A null intermediate result throws JsonParseException. No fields get defaults here, so nulls
    // pass through as read.
    return (context
      .deserialize<NotificationSettingResponse>(
        json,
        NotificationSettingResponseTypeToken().type
      ) ?: throw JsonParseException("Required value is null of type '${NotificationSettingResponse::class}'."))
      .run { NotificationSetting(id, title, subtitle, avatar, isChecked) }
  }
}
