/*
 * Clears the language level at this result's position by passing null to inputLanguageLevel, but
 * only for Input states; others return unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.profile_edit.language.SelectLanguageLevelResult
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private infix fun SelectLanguageLevelResult.updateLanguageLevel(state: VacancyRequestState?): VacancyRequestState? =
    if (state is VacancyRequestState.Input)
        state.inputLanguageLevel(position, null)
    else
        state
