/*
 * Marks the task inside a check-in-processing state as succeeded; any other value, including null,
 * is returned unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

fun successUpdate(state: Any?): Any? =
    when (state) {
        is VacancyState.CheckInProcessing ->
            state.updateTaskState(SuccessTaskStateUpdate)
        else -> state
    }
