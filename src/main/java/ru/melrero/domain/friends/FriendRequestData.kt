/*
 * Describes a friend request by its id, an integer status and optional creation and update times,
 * plus the other person's profile.
 */
package ru.melrero.domain.friends

import common.library.core.PersonName
import java.time.ZonedDateTime
import ru.melrero.domain.File
import ru.melrero.domain.common.Location

data class FriendRequestData(
    val id: Long,
    val friend: Friend,
    val status: Int,
    val createdAt: ZonedDateTime?,
    val updatedAt: ZonedDateTime?
) {
    /**
     * This nested Friend is separate from the top-level Friend: name is required and rating is a
     * Float.
     */
    data class Friend(
        val id: Long,
        val name: PersonName,
        val settlement: Location?,
        val avatar: File?,
        val isOnline: Boolean,
        val rating: Float
    )
}
