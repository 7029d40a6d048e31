/*
 * Immutable holder of the Email; data-class equality compares just that field.
 */
package ru.melrero.reset_password

import common.library.core.email.Email

data class ResetPasswordRequestParams(val email: Email)
