/*
 * Rebuilds the category list from an Input state: each possible category appears once, checked
 * when it is also selected.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.categories_selector.CategoriesAdapter

internal class SelectedCategoriesSubmitter(
    private val fragment: EditOrganizationFragment
) {
    suspend operator fun invoke(input: EditOrganizationState.Input) {
        // Example: possible [A, B, C] and selected [B] give A unchecked, B checked, C unchecked. A
        // selected category that is not in the possible list is not shown.
        val categories = input.possibleCategories.map { category ->
            CategoriesAdapter.CategoryItem(category, input.selectedCategories.contains(category))
        }.toPersistentList()
        fragment.categoriesAdapter.submitList(categories)
        // With no categories the description keeps whatever text color it had.
        if (categories.isNotEmpty()) {
            fragment.binding.categoriesDescription.setTextColor(fragment.requireContext().getColor(R.color.color_icons))
        }
    }
}
