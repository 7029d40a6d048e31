/*
 * One toggleable notification option keyed by its type, with display texts and a checked state.
 */
package ru.melrero.domain.notifications

import android.net.Uri

data class NotificationSetting(
    val type: NotificationType,
    val title: String,
    val subtitle: String?,
    val avatar: Uri,
    val isChecked: Boolean
)
