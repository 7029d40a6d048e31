/*
 * Toggles a tapped category. In the Choice state a checked item is removed and an unchecked one is
 * added, and any other state passes through unchanged.
 */
package ru.melrero.categories_selector

import ru.melrero.categories_selector.CategoriesSelectorState.Choice

internal class CategoryToggleHandler(
    private val selectorFragment: CategoriesSelectorFragment
) : suspend (CategoriesAdapter.CategoryItem) -> Unit {

    override suspend fun invoke(item: CategoriesAdapter.CategoryItem) {
        // The change is given as a function of the state it receives, not of a value read here.
        selectorFragment.state.agent.send { state ->
            when (state) {
                is Choice -> if (item.isChecked) {
                    state.removeCategory(item.category)
                } else {
                    state.addCategory(item.category)
                }
                else -> state
            }
        }
    }
}
