/*
 * Holds one notification for display: its texts, creation time, two images, linked entity data and
 * a target URI.
 */
package ru.melrero.domain.notifications

import android.net.Uri
import java.time.ZonedDateTime
import ru.melrero.domain.EntityData

data class Notification(
    val title: String,
    val heading: String?,
    val createAt: ZonedDateTime,
    val avatar: Uri,
    val icon: Uri,
    val entityData: EntityData,
    val uri: Uri
)
