package ru.melrero.main.profile_edit.editOrganization

import common.library.android.widget.setGoneVisible

internal fun EditOrganizationFragment.applyCheckAllCategories(input: EditOrganizationState.Input) {
    binding.categoriesAll.isChecked = input.isSelectAllCategories
    // Selecting all categories hides the list, even while it is expanded.
    binding.categories.setGoneVisible(check = !input.isSelectAllCategories && input.isCategoriesExpanded)
}
