/*
 * Supplies a fixed message for a failed vacancies-count load, invoked as a function.
 */
package ru.melrero.main.vacancies

internal object FailedCountMessage : () -> String {

    override fun invoke(): String = "Failed to load vacancies count by filter."
}
