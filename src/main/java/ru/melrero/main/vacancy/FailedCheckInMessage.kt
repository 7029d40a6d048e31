/*
 * Supplies a fixed error text through the function type () -> String.
 */
package ru.melrero.main.vacancy

internal object FailedCheckInMessage : () -> String {
    override fun invoke() = "failed to check in / check out"
}
