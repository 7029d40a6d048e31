/*
 * Reports a changed field, by its id, to the state agent as an update of the previous state.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun VacancyRequestFragment.onFieldChanged(id: VacancyRequestFieldId) {
    state.agent.send { previous ->
        if (previous is VacancyRequestState.Input) {
            previous.checkBooleanType(id)
        } else {
            // Non-input states are kept as they are.
            previous
        }
    }
}
