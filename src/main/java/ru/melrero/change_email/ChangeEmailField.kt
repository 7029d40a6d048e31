/*
 * Declares an enum with exactly one constant, Email, and no members.
 */
package ru.melrero.change_email

enum class ChangeEmailField {
    Email
}
