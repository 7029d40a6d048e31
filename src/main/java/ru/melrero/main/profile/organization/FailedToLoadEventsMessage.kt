/*
 * Supplies the fixed text "Failed to load events" as a no-argument function object.
 */
package ru.melrero.main.profile.organization

object FailedToLoadEventsMessage : () -> String {
    override fun invoke(): String = "Failed to load events"
}
