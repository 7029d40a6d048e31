/*
 * Toggles a clicked category in the form's choice state through the fragment's state agent.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.categories_selector.CategoriesAdapter

internal class CategoryClickHandler(
    private val fragment: AddEventFragment
) {

    suspend fun handle(item: CategoriesAdapter.CategoryItem) {

        fragment.state.agent.send { state ->
            if (state !is AddEventState.Choice)
                return@send state

            // An already checked item means this click unchecks it; states other than a choice
            // pass through unchanged.
            if (item.isChecked)
                state.removeCategory(item.category)

            else
                state.addCategory(item.category)
        }
    }
}
