/*
 * Supplies a fixed error text through invocation as a function.
 */
package ru.melrero.main.organization

internal object FailedToLoadEventsMessage : () -> String {

    override fun invoke(): String = "Failed to load organization's events."

}
