/*
 * Applies this string as the gender of an Input state; a null or non-Input state is returned as
 * given.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

private infix fun String.updateGender(state: VacancyRequestState?): VacancyRequestState? =
    if (state is VacancyRequestState.Input)
        state.inputGender(this)
    else
        state
