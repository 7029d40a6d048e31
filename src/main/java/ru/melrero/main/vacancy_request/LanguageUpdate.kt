/*
 * Clears the language at this result's position through a null inputLanguage call on Input states;
 * other states come back untouched.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.profile_edit.language.SelectLanguageResult
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private infix fun SelectLanguageResult.updateLanguage(state: VacancyRequestState?): VacancyRequestState? =
    if (state is VacancyRequestState.Input)
        state.inputLanguage(position, null)
    else
        state
