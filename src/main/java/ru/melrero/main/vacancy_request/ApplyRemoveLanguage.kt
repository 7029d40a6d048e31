/*
 * Removes the language at the given index from an Input state; any other state passes through
 * unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun applyRemoveLanguage(index: Int, state: Any?) =
    if (state is VacancyRequestState.Input) state.removeLanguage(index) else state
