/*
 * Starts notification count setup for the given user, with the activity serving as both indicator
 * and owner.
 */
package ru.melrero.main

import ru.melrero.domain.UserId
import ru.melrero.main.notifications.initialiseNotificationsCount

private suspend fun MainActivity.initNotificationsCount(userId: UserId) {
    initialiseNotificationsCount(
        notificationsIndicator = this,
        userId = userId,
        owner = this,
    )
}
