/*
 * Replaces the contact at position in an Input state with the given ContactPerson, and returns
 * other states unchanged; setSubContactTypeSendWhen does the same.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.ContactPerson
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun setContactTypeSendWhen(
    state: VacancyRequestState,
    contactPerson: ContactPerson,
    position: Int,
): VacancyRequestState {
    return when (state) {
        is VacancyRequestState.Input -> state.updateContact(
            contactPerson,
            position
        )
        else -> state
    }
}
