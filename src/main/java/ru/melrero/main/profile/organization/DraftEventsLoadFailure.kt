/*
 * A no-argument function object that returns the fixed draft-events failure message.
 */
package ru.melrero.main.profile.organization

internal object DraftEventsLoadFailure : () -> String {
    override fun invoke(): String = "Failed to load draft events"
}
