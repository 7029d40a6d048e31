/*
 * Applies a registration address to a state: Input states record it through
 * inputRegistrationAddress, and all other states pass through unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.common.Location
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class SendInputRegistrationAddress(private val location: Location) {

    operator fun invoke(state: VacancyRequestState): VacancyRequestState = when (state) {
        is VacancyRequestState.Input -> state.inputRegistrationAddress(location)
        else -> state
    }
}
