/*
 * Callback through which the adapter reports a tapped category.
 */
package ru.melrero.main.profile.organization.selectFunctions

interface SelectorDelegate {
    fun onSelect(item: SelectorAdapter.SelectCategoriesItem)
}
