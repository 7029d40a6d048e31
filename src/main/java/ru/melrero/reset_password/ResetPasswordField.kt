package ru.melrero.reset_password

/**
 * The fields of the reset-password form: only the email.
 */
enum class ResetPasswordField {
    Email,
}
