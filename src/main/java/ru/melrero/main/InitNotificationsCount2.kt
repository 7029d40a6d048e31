/*
 * Begins notification count setup for a user, passing this activity as the indicator and the
 * owner.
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
