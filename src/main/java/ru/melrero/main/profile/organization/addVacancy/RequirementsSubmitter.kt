/*
 * Pushes a vacancy requirements list into the fragment's requirements adapter as selector items,
 * all unselected. The "more" button's visibility decides whether only the first four or all of
 * them are shown. Both helpers build items the same way and differ only in truncation, and both
 * submit to the same RecyclerView binding.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.isVisible
import common.library.android.widget.recycler_view.submitList

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.vacancy.VacancyRequirements
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

fun AddVacancyFragment.submitRequirements(list: PersistentList<VacancyRequirements>) {
    val listAdapter = requirementsAdapter

    // The "more" button is shown while the list is collapsed to its first items.
    fun isCollapsed(): Boolean {
        return binding.profileMeOrganizatorRequirementsMore.isVisible
    }

    fun submitShortList() {
        // take(4) on a list of 10 keeps items 0 to 3, while a list of 2 keeps both, so a short
        // list is never padded.
        listAdapter.submitList(
            list.take(4).map { requirement ->
                SelectorAdapter.SelectCategoriesItem(
                    id = requirement.id,
                    title = requirement.title,
                    isSelected = false
                )
            }, binding.profileMeOrganizatorRequiresList
        )
    }

    fun submitFullList() {
        // Every item gets isSelected = false, so this path never marks any requirement as
        // selected.
        listAdapter.submitList(
            list.map { requirement ->
                SelectorAdapter.SelectCategoriesItem(
                    id = requirement.id,
                    title = requirement.title,
                    isSelected = false
                )
            }, binding.profileMeOrganizatorRequiresList
        )
    }

    // Visibility is read once, at call time, so showing or hiding the button later needs another
    // call here to change the list length.
    if (isCollapsed()) {
        submitShortList()
    } else {
        submitFullList()
    }
}
