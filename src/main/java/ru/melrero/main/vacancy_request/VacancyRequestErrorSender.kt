/*
 * Clears failures in the fragment's state by sending a transform to its agent. A loading state has
 * handleAnyFailed applied, and any other state is returned unchanged.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option

import common.library.android.string.RString

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestErrorSender(
    private val fragment: VacancyRequestFragment
) : suspend (Option<RString>) -> Unit {

    override suspend fun invoke(failure: Option<RString>) = fragment
        .state
        .agent
        .send {
            // The check runs on the state the agent passes in.
            when (it) {
                is VacancyRequestState.VacancyRequestLoading -> it.handleAnyFailed()
                else -> it
            }
        }
}
