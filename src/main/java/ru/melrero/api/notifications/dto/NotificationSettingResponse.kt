/*
 * Describes one notification setting as Gson reads it from JSON, with the id read directly as
 * NotificationType.
 */
package ru.melrero.api.notifications.dto

import android.net.Uri
import com.google.gson.annotations.SerializedName
import ru.melrero.domain.notifications.NotificationType

/**
 * "description" maps to subtitle, "icon" to avatar and "value" to isChecked; only subtitle is
 * nullable.
 */
data class NotificationSettingResponse(
    @SerializedName("id") val id: NotificationType,
    @SerializedName("title") val title: String,
    @SerializedName("description") val subtitle: String?,
    @SerializedName("icon") val avatar: Uri,
    @SerializedName("value") val isChecked: Boolean,
)
