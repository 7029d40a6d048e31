/*
 * Runs notification count setup for a user, with the activity given as indicator and as owner.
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
