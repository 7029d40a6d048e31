/*
 * Supplies a fixed error text through a function that takes no arguments.
 */
package ru.melrero.categories_selector

internal object FailedToLoadCategoriesMessage : () -> String {
    override fun invoke(): String = "Failed to load categories."
}
