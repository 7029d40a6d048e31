/*
 * Supplies the fixed error text for a failed category load, as a function.
 */
package ru.melrero.main.organizations

internal object OrganizationsFilterCategoriesFailureMessage : () -> String {

    override fun invoke(): String {
        return "Failed to load categories"
    }
}
