/*
 * Supplies the fixed log text for a failed category load.
 */
package ru.melrero.main.vacancies

internal object FailedToLoadCategoriesMessage : () -> String {

    override fun invoke(): String {
        return "Failed to load categories"
    }
}
