/*
 * Exposes one suspending lookup of a user's notification count.
 */
package ru.melrero.domain.repository

import ru.melrero.domain.UserId
import ru.melrero.domain.resultWrapper.ResultWrapper

interface ProfileRepository {
    suspend fun getNotificationsCount(userId: UserId): ResultWrapper<Int>
}
