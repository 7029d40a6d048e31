/*
 * Builds a reducer that writes this Location as the contact actual address at the fragment's edit
 * position, leaving non-Input states unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.common.Location
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal infix fun Location.updateContactActualAddress(fragment: VacancyRequestFragment): (VacancyRequestState?) -> VacancyRequestState? = {
    if (it is VacancyRequestState.Input)
        it.inputContactActualAddress(this, fragment.targetPositionToEdit)
    else
        it
}
