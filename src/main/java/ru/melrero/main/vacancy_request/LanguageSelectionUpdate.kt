/*
 * Builds a reducer that stores the given language at this result's position in an Input state,
 * returning any other state as it is.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.Language
import ru.melrero.main.profile_edit.language.SelectLanguageResult
import ru.melrero.main.vacancy_request.states.VacancyRequestState

private infix fun SelectLanguageResult.updateLanguageSelection(language: Language): (VacancyRequestState?) -> VacancyRequestState? = {
    if (it is VacancyRequestState.Input)
        it.inputLanguage(position, language)
    else
        it
}
