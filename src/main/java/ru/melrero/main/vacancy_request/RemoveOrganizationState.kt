/*
 * Removes the organization from an Input state; null or other states pass through unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

fun VacancyRequestState?.removeOrganizationState() =
    if (this is VacancyRequestState.Input) {
        removeOrganization()
    } else {
        this
    }
