/*
 * Sends the fragment's state agent a transform that applies inputTempImage for the given field id
 * to an Input state.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class VacancyRequestFieldHandler(
    private val fragment: VacancyRequestFragment,
) {
    suspend operator fun invoke(id: VacancyRequestFieldId) {
        fragment.state.agent.send { state ->
            if (state is VacancyRequestState.Input) {
                state.inputTempImage(id)
            } else {
                // Any other state passes through unchanged.
                state
            }
        }
    }
}
