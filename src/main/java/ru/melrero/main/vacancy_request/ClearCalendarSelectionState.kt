/*
 * Empties the selected periods of an Input state; null and other states are returned unchanged.
 */
package ru.melrero.main.vacancy_request

import kotlinx.collections.immutable.persistentListOf
import ru.melrero.main.vacancy_request.states.VacancyRequestState

fun VacancyRequestState?.clearCalendarSelectionState() =
    if (this is VacancyRequestState.Input) this.inputPeriods(persistentListOf()) else this
