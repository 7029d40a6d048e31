/*
 * A function object that always returns the same fixed failure text.
 */
package ru.melrero.main.vacancy

internal object VacancyLoadFailureMessage : () -> String {

    override fun invoke(): String =
        "Failed to load vacancy."
}
