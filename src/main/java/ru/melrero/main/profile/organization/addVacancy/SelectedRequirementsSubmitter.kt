/*
 * Works like submitRequirements, but builds its items from an AddVacancyState.Input and marks a
 * requirement selected when selectedRequiredFields contains it. The short and full lists therefore
 * keep the same selection marks when the list is collapsed or expanded.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.isVisible
import common.library.android.widget.recycler_view.submitList

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

fun AddVacancyFragment.submitSelectedRequirements(input: AddVacancyState.Input) {
    val listAdapter = requirementsAdapter

    // The "more" button is shown while the list is collapsed to its first items.
    fun isCollapsed(): Boolean {
        return binding.profileMeOrganizatorRequirementsMore.isVisible
    }

    fun submitShortList() {
        // If requiredFields is null, the whole safe-call chain yields null, and null is what gets
        // passed to submitList.
        listAdapter.submitList(
            input.requiredFields?.take(4)?.map { requirement ->
                SelectorAdapter.SelectCategoriesItem(
                    id = requirement.id,
                    title = requirement.title,
                    isSelected =  input.selectedRequiredFields?.contains(requirement) == true
                )
            }, binding.profileMeOrganizatorRequiresList
        )
    }

    fun submitFullList() {
        listAdapter.submitList(
            input.requiredFields?.map { requirement ->
                SelectorAdapter.SelectCategoriesItem(
                    id = requirement.id,
                    title = requirement.title,
                    isSelected = input.selectedRequiredFields?.contains(requirement) == true
                )
            }, binding.profileMeOrganizatorRequiresList
        )
    }

    // For example, with 6 required fields of which the fifth is selected, the collapsed view shows
    // four unselected items, and only the full list shows the selected fifth one.
    if (isCollapsed()) {
        submitShortList()
    } else {
        submitFullList()
    }
}
