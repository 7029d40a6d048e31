/*
 * Notification setup contract: activate for an environment, then bind or reset the current user.
 */
package ru.melrero.api.notifications

import ru.melrero.api.settings.Environment
import ru.melrero.domain.UserId

interface NotificationsManager {
    fun activate(environment: Environment)
    fun setupForUser(userId: UserId)
    fun resetUser()
}
