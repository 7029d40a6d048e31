/*
 * A no-argument function object that returns the fixed organization failure message.
 */
package ru.melrero.main.profile.organization

internal object OrganizationLoadFailure : () -> String {
    override fun invoke(): String = "Failed to load organization."
}
