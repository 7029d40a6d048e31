/*
 * Builds a reducer that sets the given language level at this result's position in an Input state;
 * any other state, null included, passes through unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.LanguageLevel
import ru.melrero.main.profile_edit.language.SelectLanguageLevelResult
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private infix fun SelectLanguageLevelResult.updateLanguageLevelSelection(
    languageLevel: LanguageLevel
): (VacancyRequestState?) -> VacancyRequestState? = {
    if (it is VacancyRequestState.Input)
        it.inputLanguageLevel(position, languageLevel)
    else
        it
}
