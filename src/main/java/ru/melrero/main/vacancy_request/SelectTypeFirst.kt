/*
 * Applies a select-type choice to the field with this id in Input state; otherwise returns the
 * state as is.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

fun VacancyRequestState?.selectTypeFirst(choice: String, field: VacancyRequestField) =
    if (this is VacancyRequestState.Input) inputSelectType(choice, field.id) else this
