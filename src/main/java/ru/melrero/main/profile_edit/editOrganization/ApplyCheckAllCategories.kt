/*
 * Copies the input's select-all flag into the categories checkbox and decides whether the category
 * list shows.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.android.widget.isGoneVisible
internal fun EditOrganizationFragment.applyCheckAllCategories(input: EditOrganizationState.Input) {
    binding.categoriesAll.isChecked = input.isSelectAllCategories
    // Selecting all categories hides the list even when it is expanded.
    binding.categories.isGoneVisible = !input.isSelectAllCategories && input.isCategoriesExpanded
}
