/*
 * Supplies an empty string each time it is invoked as a function.
 */
package ru.melrero.main.vacancy_request

private object EmptyString : () -> String {
    override fun invoke(): String {
        return ""
    }
}
