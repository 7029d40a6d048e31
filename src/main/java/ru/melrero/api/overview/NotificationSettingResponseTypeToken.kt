/*
 * Captures NotificationSettingResponse as a Gson Type for NotificationSettingAdapter's deserialize
 * call.
 */
package ru.melrero.api.overview

import com.google.gson.reflect.TypeToken

import ru.melrero.api.notifications.dto.NotificationSettingResponse

internal class NotificationSettingResponseTypeToken : TypeToken<NotificationSettingResponse>()
