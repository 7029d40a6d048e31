/*
 * Deserializes a Notification by first mapping the JSON onto NotificationResponse. It then derives
 * a category from the entity text, fills defaults for missing fields and builds the domain
 * notification.
 */
package ru.melrero.api.overview

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import common.library.core.string.nullIfBlank

import java.lang.reflect.Type

import ru.melrero.api.notifications.dto.NotificationResponse
import ru.melrero.domain.EntityData
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.notifications.Notification

internal object NotificationAdapter : JsonDeserializer<Notification> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ) = (context.deserialize<NotificationResponse>(json, NotificationResponseTypeToken().type)
    ?: throw JsonParseException("Required value is null of type '${NotificationResponse::class}'.")).run {
    // The first matching branch wins. A null entity gives "other" even when entityType is
    // "friend", and an entity containing both "vacancy" and "event" gives "vacancy".
    val type = when {
      entity == null -> "other"
      entityType == "friend" -> "friend"
      entity.contains("vacancy") -> "vacancy"
      entity.contains("event") -> "event"
      entity.contains("dashboard") -> "dashboard"
      entity.contains("show=map") -> "showMap"
      else -> "other"
    }

    // A null or blank title is replaced by fixed fallback text.
    val title = title?.nullIfBlank() ?: "\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u0435"
    // An empty heading gives a null subtitle, but a whitespace-only heading is kept.
    val subtitle = heading?.takeIf { it.isNotEmpty() }

    // Missing icon or avatar URIs become Uri.EMPTY instead of null.
    val icon = icon ?: Uri.EMPTY
    val user = avatar ?: Uri.EMPTY

    // For event or vacancy notifications without an entityId, the id is restored from 0.
    val entityData = when (type) {
      "friend" -> EntityData.FriendRequest
      "dashboard" -> EntityData.Dashboard
      "event" -> EntityData.Event(EventId.restore(entityId ?: 0))
      "vacancy" -> EntityData.Vacancy(VacancyId.restore(entityId ?: 0))
      "showMap" -> EntityData.EventsMap
      else -> EntityData.Other
    }

    // The raw entity string also serves as the destination link, or Uri.EMPTY when absent.
    val destination = entity?.let { Uri.parse(it) } ?: Uri.EMPTY

    Notification(title, subtitle, createAt, user, icon, entityData, destination)
  }
}
