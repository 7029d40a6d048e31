/*
 * Sends the fragment's state agent a transform that passes the chosen requirement to an Input
 * state's inputRequirement.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.Requirement
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun VacancyRequestFragment.sendRequirement(requirement: Requirement) {
    // The lambda's parameter shadows the fragment's state, so the type check applies to the
    // agent's current value, and any non-Input value is returned as is.
    state.agent.send { state ->
        if (state is VacancyRequestState.Input) state.inputRequirement(requirement) else state
    }
}
