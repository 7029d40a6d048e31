/*
 * Reports a changed temporary image for a field id to the state agent, which applies it to the
 * current state.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun VacancyRequestFragment.onTempImageChanged(id: VacancyRequestFieldId) {
    state.agent.send { previous ->
        if (previous is VacancyRequestState.Input) {
            previous.inputTempImage(id)
        } else {
            // Outside the input state, the state stays the same.
            previous
        }
    }
}
