/*
 * Holds one notification as Gson reads it from JSON, with each property tied to its JSON key
 * through SerializedName, so the Kotlin names can differ from the JSON names.
 */
package ru.melrero.api.notifications.dto

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Several names differ: "content" fills title, "url" fills entity, "typeIconPng" fills icon and
 * "createdAt" fills createAt.
 */
data class NotificationResponse(
    @SerializedName("content") val title: String?,
    @SerializedName("heading") val heading: String?,
    @SerializedName("typeIconPng") val icon: Uri?,
    @SerializedName("avatar") val avatar: Uri?,
    @SerializedName("createdAt") val createAt: ZonedDateTime,
    @SerializedName("url") val entity: String?,
    @SerializedName("entityType") val entityType: String?,
    @SerializedName("entityId") val entityId: Long?,
    @SerializedName("type") val type: String?,
)
