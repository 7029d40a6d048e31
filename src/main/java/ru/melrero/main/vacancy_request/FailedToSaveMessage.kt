/*
 * Supplies a fixed error text through a no-argument function object.
 */
package ru.melrero.main.vacancy_request

internal object FailedToSaveMessage : () -> String {
    override fun invoke(): String = "Failed to save vacancy request"
}
