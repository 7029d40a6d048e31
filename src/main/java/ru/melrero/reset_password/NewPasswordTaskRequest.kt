package ru.melrero.reset_password

/**
 * The new password sent with the reset token.
 */
data class NewPasswordTaskRequest(
    val password: String,
)
