/*
 * Function object that always returns the same fixed message for a failed categories load.
 */
package ru.melrero.main.profile.organization.addEvent

internal object FailedToLoadCategoriesMessage : () -> String {

    override fun invoke(): String =
        "Failed to load categories."
}
