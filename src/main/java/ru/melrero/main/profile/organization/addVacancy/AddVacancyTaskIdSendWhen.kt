/*
 * Passes only the task's id to inputSelectedTasks on an Input state; other states, null included,
 * are returned untouched.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.domain.vacancy.VacancyFunctionalityData

@Suppress("FunctionName")
fun sendWhenSelectedTask(state: Any?, task: VacancyFunctionalityData.Tasks) = when (state) {
    is AddVacancyState.Input -> state.inputSelectedTasks(task.id)
    else -> state
}
