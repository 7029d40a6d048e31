/*
 * Immutable pairing of a user id with a key, and equality and hashing compare both fields.
 */
package ru.melrero.main.profile.user

import ru.melrero.domain.UserId

data class PublicProfileRequest(
    val id: UserId,
    val requestKey: String
)
