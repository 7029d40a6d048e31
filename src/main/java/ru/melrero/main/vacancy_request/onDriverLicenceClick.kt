/*
 * Forwards the driver licence click to the state agent as an update that maps the previous state
 * to the next.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent

import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * "Driver licence" clicked, let agent know about it
 */
internal suspend fun VacancyRequestFragment.onDriverLicenceClick(
    @Suppress("UNUSED_PARAMETER") pair: Pair<ClickEvent, VacancyRequestState.Input>) {
    state.agent.send { previous ->
        if (previous is VacancyRequestState.Input) {
            previous.checkDriverLicence()
        } else {
            // Other states are returned unchanged, so the click has no effect outside the input
            // state.
            previous
        }
    }
}
