/*
 * Supplies a fixed English message for a failed favorites load, callable as a function.
 */
package ru.melrero.main.profile

internal object FavoritesLoadFailureMessage : () -> String {
    override fun invoke(): String =
        "Failed to load favorite vacancies."
}
