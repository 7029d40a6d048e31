/*
 * Supplies the fixed text logged when loading the "my" profile fails.
 */
package ru.melrero.main.vacancy_request

internal object MyProfileLoadFailedMessage : () -> String {
    override fun invoke(): String {
        return "Failed to load \"my\" profile."
    }
}
