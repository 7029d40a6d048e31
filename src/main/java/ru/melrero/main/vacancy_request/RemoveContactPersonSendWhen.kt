/*
 * Reduces a contact removal: an Input state drops the contact at position, and any other state is
 * returned unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun removeContactPersonSendWhen(
    state: VacancyRequestState,
    position: Int,
): VacancyRequestState {
    return when (state) {
        is VacancyRequestState.Input -> state.removeContact(position)
        else -> state
    }
}
