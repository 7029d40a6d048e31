package ru.melrero.main.notifications

import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ru.melrero.domain.UserId
import ru.melrero.domain.repository.ProfileRepository
import ru.melrero.domain.resultWrapper.ResultWrapper
import ru.melrero.main.MainActivity

/**
 * Shows the user's unread notifications count on the bottom navigation's badge. A failed request
 * leaves the badge as it is.
 */
suspend fun initialiseNotificationsCount(
    userId: UserId,
    notificationsIndicator: MainActivity,
    owner: KodeinAware = notificationsIndicator,
) {
    val profileRepository: ProfileRepository by owner.instance()

    when (val count = profileRepository.getNotificationsCount(userId)) {
        is ResultWrapper.Success -> notificationsIndicator.setNotificationsCountBadge(count.data)
        is ResultWrapper.Error -> Unit
    }
}
