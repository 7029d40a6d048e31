/*
 * Declares the suspending check for whether a user may see the marathon popup.
 */
package ru.melrero.api.account

import ru.melrero.domain.UserId

interface AccessManager {

    suspend fun isMarathonPopupShowable(userId: UserId): Boolean
}
