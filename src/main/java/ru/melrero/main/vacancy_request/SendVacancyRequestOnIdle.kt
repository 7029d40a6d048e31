/*
 * When an Idle state is seen, sends the fragment's state agent an update that loads the requested
 * vacancy.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class SendVacancyRequestOnIdle(
    private val fragment: VacancyRequestFragment,
    private val request: RequestToVacancyRequest,
) {

    suspend operator fun invoke(idle: VacancyRequestState.Idle) {
        // The state is checked again inside the update, so load runs only if the agent's current
        // state is Idle.
        fragment.state.agent.send { state ->
            if (state is VacancyRequestState.Idle) state.load(request.vacancy) else state
        }
    }
}
