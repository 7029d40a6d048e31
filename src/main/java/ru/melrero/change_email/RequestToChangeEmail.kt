/*
 * Pairs a user id with a string result key as plain immutable values.
 */
package ru.melrero.change_email

import ru.melrero.domain.UserId

data class RequestToChangeEmail(
    val resultKey: String,
    val userId: UserId
)
