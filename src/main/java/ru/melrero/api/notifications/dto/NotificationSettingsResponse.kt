/*
 * Carries the notification settings together with a sending window whose bounds, sendAfterTime and
 * sendBeforeTime, may each be absent.
 */
package ru.melrero.api.notifications.dto

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import ru.melrero.domain.notifications.NotificationSetting

data class NotificationSettingsResponse(
    @SerializedName("settings") val settings: List<NotificationSetting>,
    @SerializedName("sendAfterTime") val sendAfterTime: ZonedDateTime?,
    @SerializedName("sendBeforeTime") val sendBeforeTime: ZonedDateTime?
)
