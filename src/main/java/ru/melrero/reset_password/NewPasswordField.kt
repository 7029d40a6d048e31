/*
 * Two constants that tell the new password and its confirmation apart.
 */
package ru.melrero.reset_password

enum class NewPasswordField {
    Password,
    PasswordConfirmation,
}
