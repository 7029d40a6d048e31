package ru.melrero.main.vacancy_request_reject

import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

/**
 * Requests input for the rejected vacancy while the screen is in
 * [VacancyRequestRejectingState.Idle] state.
 */
internal class IdleRequestSender(
    private val fragment: VacancyRequestRejectingFragment,
    private val reject: RequestToVacancyRequestReject
) {

    suspend operator fun invoke(idle: VacancyRequestRejectingState.Idle) {
        // The state is rechecked inside the update, and any non-Idle state is returned unchanged,
        // so input is requested only from Idle.
        fragment.state.agent.send { state ->
            if (state is VacancyRequestRejectingState.Idle) {
                state.requestInput(reject.vacancyId)
            } else state
        }
    }
}
