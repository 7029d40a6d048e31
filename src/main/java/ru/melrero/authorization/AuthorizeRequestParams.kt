/*
 * Pairs an email with a password as the parameters of a credential login request.
 */
package ru.melrero.authorization

import common.library.core.email.Email

data class AuthorizeRequestParams(
    val email: Email,
    val password: String
)
