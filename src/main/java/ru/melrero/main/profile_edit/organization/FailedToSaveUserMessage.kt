/*
 * Supplies, on each call, the fixed text reporting that saving the user failed.
 */
package ru.melrero.main.profile_edit.organization

internal object FailedToSaveUserMessage : () -> String {
    operator override fun invoke(): String {
        return "Failed to save user"
    }
}
