/*
 * Function object returning a fixed English message for a failed load.
 */
package ru.melrero.main.vacancy_request

internal object VacancyRequestLoadFailedMessage : () -> String {

    override fun invoke(): String {
        return "Failed to load vacancy request."
    }
}
