/*
 * Captures NotificationResponse as a Gson Type for NotificationAdapter.
 */
package ru.melrero.api.overview

import com.google.gson.reflect.TypeToken

import ru.melrero.api.notifications.dto.NotificationResponse

internal class NotificationResponseTypeToken : TypeToken<NotificationResponse>()
