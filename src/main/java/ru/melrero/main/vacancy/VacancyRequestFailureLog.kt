/*
 * Supplies the fixed warning message logged when a vacancy request fails.
 */
package ru.melrero.main.vacancy

internal object VacancyRequestFailureLog : () -> String {

    override fun invoke(): String = "Failed to load vacancy request."
}
