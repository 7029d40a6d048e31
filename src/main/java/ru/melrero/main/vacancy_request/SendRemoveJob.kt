/*
 * Sends the fragment's state agent a transform that removes the job at the given index from an
 * Input state and returns any other state unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun VacancyRequestFragment.sendRemoveJob(index: Int) {
    state.agent.send { state ->
        if (state is VacancyRequestState.Input) state.removeJob(index) else state
    }
}
