/*
 * Suspend callback that shows the tasks of the input's selected function in the fragment's task
 * list, marking as selected those the input already holds.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.recycler_view.submitList
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

internal class AddVacancyOnInput26(
    private val fragment: AddVacancyFragment
) : suspend (AddVacancyState.Input?) -> Unit {
    override suspend fun invoke(input: AddVacancyState.Input?) {
        // Nothing to show until a function has been selected
        val selectedFunction = input?.selectedFunction ?: return
        // Matching is by id, so tasks 1, 2 and 3 with selectedTasks [2] mark only item 2, and a
        // null selectedTasks leaves every item unselected.
        fragment.tasksAdapter.submitList(
            selectedFunction.tasks.map { item ->
                SelectorAdapter.SelectCategoriesItem(
                    id = item.id,
                    title = item.title,
                    isSelected = input.selectedTasks?.find { it.id == item.id } != null,
                )
            },
            fragment.binding.profileMeOrganizatorTaskList
        )
    }
}
