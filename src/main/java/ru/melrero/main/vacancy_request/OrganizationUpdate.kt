/*
 * Infix update that puts this Organization into an Input state; a null or non-Input state is
 * returned without change.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.profile.Organization
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal infix fun Organization.updateOrganization(state: VacancyRequestState?): VacancyRequestState? =
    if (state is VacancyRequestState.Input)
        state.inputOrganization(this)
    else
        state
