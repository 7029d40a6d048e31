/*
 * Describes where a notification leads: friend requests, the user's own requests, a vacancy, an
 * event or a browser URL. Each case carries a NotificationType and, where needed, the target's id
 * or link.
 */
package ru.melrero.api.notifications

import android.net.Uri
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId

sealed class NotificationInfo {
    abstract val type: NotificationType

    data class ToFriendsRequests(
        override val type: NotificationType
    ) : NotificationInfo()

    data class ToUserRequests(
        override val type: NotificationType
    ) : NotificationInfo()

    data class ToVacancy(
        override val type: NotificationType,
        val id: VacancyId
    ) : NotificationInfo()

    data class ToEvent(
        override val type: NotificationType,
        val id: EventId
    ) : NotificationInfo()

    data class ToBrowser(
        override val type: NotificationType,
        val url: Uri
    ) : NotificationInfo()
}
