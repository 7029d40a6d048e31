/*
 * Returns the same fixed message text for an organization load failure on every call.
 */
package ru.melrero.main.organization

internal object LoadFailedMessage : () -> String {

    override fun invoke(): String {
        return "Failed to load organization."
    }
}
