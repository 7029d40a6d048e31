/*
 * Delegates to checkboxesTypeFirst, so the second checkbox type updates state in exactly the same
 * way.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

fun VacancyRequestState?.checkboxesTypeSecond(choice: String, field: VacancyRequestField) =
    checkboxesTypeFirst(choice, field)
