/*
 * Applies a chosen education level to a request state: only Input states are updated, and any
 * other state is returned unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.EducationLevel
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class SendInputEducationLevel(private val level: EducationLevel) {

    operator fun invoke(state: VacancyRequestState): VacancyRequestState = when (state) {
        is VacancyRequestState.Input -> state.inputEducationLevel(level)
        else -> state
    }
}
