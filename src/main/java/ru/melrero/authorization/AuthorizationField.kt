/*
 * Enumerates two authorization fields, Email and Password, as distinct constants.
 */
package ru.melrero.authorization

enum class AuthorizationField {
    Email,
    Password
}
