/*
 * Holds the token and user id for a new-password request.
 */
package ru.melrero.reset_password

import ru.melrero.domain.UserId

data class NewPasswordRequest(
    val token: String,
    val userId: UserId
)
