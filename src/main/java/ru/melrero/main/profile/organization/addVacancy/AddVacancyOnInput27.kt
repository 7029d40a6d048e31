/*
 * Suspend callback that fills the fragment's task list from the input's own tasks, flagging those
 * whose id appears in selectedTasks.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.recycler_view.submitList
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

internal class AddVacancyOnInput27(
    private val fragment: AddVacancyFragment
) : suspend (AddVacancyState.Input) -> Unit {
    override suspend fun invoke(input: AddVacancyState.Input) =
        fragment.tasksAdapter.submitList(
            input.tasks?.map { item ->
                SelectorAdapter.SelectCategoriesItem(
                    id = item.id,
                    title = item.title,
                    isSelected = input.selectedTasks?.find { it.id == item.id } != null
                )
            },
            fragment.binding.profileMeOrganizatorTaskList
        )
}
