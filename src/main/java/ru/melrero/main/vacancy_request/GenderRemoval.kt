/*
 * Reducer that clears the gender on an Input state; any other state, including null, passes
 * through.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

private val removeGender: (VacancyRequestState?) -> VacancyRequestState? = {
    if (it is VacancyRequestState.Input)
        it.removeGender()
    else
        it
}
