/*
 * Records a checkbox choice for the field with this id, but only in the Input state.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

fun VacancyRequestState?.checkboxesTypeFirst(choice: String, field: VacancyRequestField) =
    if (this is VacancyRequestState.Input) {
        inputCheckboxesType(choice, field.id)
    } else {
        // Null and every other state pass through unchanged.
        this
    }
