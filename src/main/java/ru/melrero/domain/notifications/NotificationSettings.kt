/*
 * Groups two lists of notification options, general and push, with a nullable pair of time bounds.
 */
package ru.melrero.domain.notifications

import java.time.ZonedDateTime

data class NotificationSettings(
    val notificationSettings: List<NotificationSetting>,
    val pushNotificationSettings: List<NotificationSetting>,
    val bounds: Pair<ZonedDateTime, ZonedDateTime>?
)
