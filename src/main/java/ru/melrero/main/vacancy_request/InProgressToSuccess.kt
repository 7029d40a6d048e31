/*
 * Turns an in-progress task state into its success state by calling success() and returns every
 * other state unchanged, as a plain function.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.task.TaskActionState
import ru.melrero.main.vacancy_request.states.VacancyRequestBody

internal object InProgressToSuccess : Function1<TaskActionState<VacancyRequestBody>, TaskActionState<VacancyRequestBody>> {
    override operator fun invoke(state: TaskActionState<VacancyRequestBody>): TaskActionState<VacancyRequestBody> = when(state) {
        is TaskActionState.InProgress -> state.success()
        else -> state
    }
}
