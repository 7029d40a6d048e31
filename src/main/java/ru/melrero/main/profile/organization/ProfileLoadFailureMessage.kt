/*
 * Stateless singleton function that always returns the same fixed profile-load failure text.
 */
package ru.melrero.main.profile.organization

object ProfileLoadFailureMessage : () -> String {
    override fun invoke() =
        "Failed to load \"my\" profile."
}
