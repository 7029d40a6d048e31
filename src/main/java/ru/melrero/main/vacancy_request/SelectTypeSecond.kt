/*
 * Delegates to selectTypeFirst with the same choice and field, so both select types behave
 * identically.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.main.vacancy_request.states.VacancyRequestState

fun VacancyRequestState?.selectTypeSecond(choice: String, field: VacancyRequestField) =
    selectTypeFirst(choice, field)
