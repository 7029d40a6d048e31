/*
 * Fails the task inside a check-in-processing state; any other value, including null, is returned
 * unchanged.
 */
package ru.melrero.main.vacancy

import ru.melrero.main.vacancy.states.VacancyState

fun failUpdate(state: Any?, cause: Throwable): Any? =
    when (state) {
        is VacancyState.CheckInProcessing ->
            state.updateTaskState(FailTaskStateUpdate(cause))
        else -> state
    }
