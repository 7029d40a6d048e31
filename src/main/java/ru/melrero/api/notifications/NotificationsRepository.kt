/*
 * Access to notification data: a paged replica of notifications and a replica of settings, both
 * keyed by user id, plus suspend calls that save one user's settings.
 */
package ru.melrero.api.notifications

import java.time.ZonedDateTime
import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import ru.melrero.domain.UserId
import ru.melrero.domain.notifications.NotificationSetting
import ru.melrero.domain.notifications.NotificationSettings
import ru.melrero.domain.notifications.NotificationsListData

interface NotificationsRepository {
    val notificationsByUserIdReplica: KeyedPagedReplica<UserId, NotificationsListData>
    val notificationSettingsByUserIdReplica: KeyedReplica<UserId, NotificationSettings>

    suspend fun saveNotificationSetting(userId: UserId, notificationSetting: NotificationSetting)
    suspend fun savePushNotificationSetting(userId: UserId, pushNotificationSetting: NotificationSetting)
    /**
     * Saves the given user's push time window, running from start to end.
     */
    suspend fun savePushNotificationTimeInterval(
        userId: UserId,
        start: ZonedDateTime,
        end: ZonedDateTime
    )

    companion object {
        // Page size constant for notification lists, 30 items per page.
        const val NOTIFICATIONS_PAGE_SIZE = 30
    }
}
