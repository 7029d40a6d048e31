package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.categories_selector.CategoriesAdapter

internal class CategoryClickToggler(
    private val fragment: EditOrganizationFragment
) {
    suspend operator fun invoke(item: CategoriesAdapter.CategoryItem) {
        // Toggles the clicked category while the state is Input; other states stay unchanged.
        fragment.state.agent.send {
            when (it) {
                is EditOrganizationState.Input -> when {
                    // isChecked is the item's state as last shown, so a checked item is removed
                    // and an unchecked one added.
                    item.isChecked -> it.removeCategory(item.category)
                    else -> it.addCategory(item.category)
                }
                else -> it
            }
        }
    }
}
