/*
 * Function object that always produces an empty string when invoked.
 */
package ru.melrero.main.vacancy_request

internal object EmptyVacancyRequestText : () -> String {

    override fun invoke(): String {
        return ""
    }
}
