/*
 * Sets the type of employment on a VacancyRequestState: only Input states change, so sending it in
 * any other state has no effect.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.TypeOfEmployment
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class SendInputTypeOfEmployment(private val employment: TypeOfEmployment) {

    operator fun invoke(state: VacancyRequestState): VacancyRequestState = when (state) {
        is VacancyRequestState.Input -> state.inputTypeOfEmployment(employment)
        else -> state
    }
}
