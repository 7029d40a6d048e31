/*
 * Clears the T-shirt size of an Input state and leaves any other state untouched.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class SendRemoveTShirtSize {

    operator fun invoke(state: VacancyRequestState): VacancyRequestState = when (state) {
        is VacancyRequestState.Input -> state.removeTShirtSize()
        else -> state
    }
}
