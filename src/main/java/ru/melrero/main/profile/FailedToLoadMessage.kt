/*
 * Supplies a fixed message string for a failure to load favourite events.
 */
package ru.melrero.main.profile

internal object FailedToLoadMessage : () -> String {
    override fun invoke() = "Failed to load favourite events."
}
