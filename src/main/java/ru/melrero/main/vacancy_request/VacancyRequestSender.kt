/*
 * Passes a loaded vacancy request and its user to the fragment's state agent, turning a loading
 * state into an input state.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Tuple2

import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestSender(private val fragment: VacancyRequestFragment) {
    suspend operator fun invoke(pair: Tuple2<VacancyRequest, User>) {
        fragment.state.agent.send {
            // Any state other than loading is returned unchanged, so a repeated call does not
            // alter it.
            when (it) {
                is VacancyRequestState.VacancyRequestLoading -> it.toInput(pair.a, pair.b)
                else -> it
            }
        }
    }
}
