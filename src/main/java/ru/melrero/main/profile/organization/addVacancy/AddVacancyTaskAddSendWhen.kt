/*
 * Adds the given task to an Input state through addTask; any other state, null included, comes
 * back unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.domain.vacancy.VacancyFunctionalityData

fun sendWhenAddTask(
    state: Any?,
    task: VacancyFunctionalityData.Tasks
) = when (state) {
    is AddVacancyState.Input -> state.addTask(task)
    else -> state
}
