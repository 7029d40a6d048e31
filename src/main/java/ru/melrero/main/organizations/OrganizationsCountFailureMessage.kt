/*
 * Supplies a fixed failure message for errors when loading the organizations count.
 */
package ru.melrero.main.organizations

internal object OrganizationsCountFailureMessage : () -> String {
    override fun invoke(): String = "Failed to load organizations count by filter."
}
