/*
 * Adds a language to an Input state; any other state passes through unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun applyAddLanguage(state: Any?) =
    if (state is VacancyRequestState.Input) state.addLanguage() else state
