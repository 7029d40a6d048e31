/*
 * Describes a suggested user with their name, avatar string and current friendship status.
 */
package ru.melrero.domain.profile

import common.library.core.PersonName
import ru.melrero.domain.UserId

data class RecommendedFriend(
    val id: UserId,
    val name: PersonName,
    val avatar: String,
    val friendStatus: User.FriendStatus,
)
