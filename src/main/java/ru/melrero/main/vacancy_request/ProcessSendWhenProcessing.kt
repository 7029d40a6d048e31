/*
 * Moves an Input state into processing through processing(); states that are not Input come back
 * as they are.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun processSendWhenProcessing(
    state: VacancyRequestState
): VacancyRequestState {
    return when (state) {
        is VacancyRequestState.Input -> state.processing()
        else -> state
    }
}
