/*
 * Opens the language-level menu for the language row at the given index, preselecting that row's
 * current level.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.profile_edit.language.SelectLanguageLevelMenuFragment
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class ShowSelectLanguageLevelMenu(
    private val fragment: VacancyRequestFragment
) {
    suspend operator fun invoke(
        pair: Pair<
                Int,
                VacancyRequestState.Input
                >
    ) {
        val index = pair.first
        val input = pair.second

        // The preselected level is null when languages has no loaded data or the row has no level,
        // and the index must lie inside the loaded list.
        SelectLanguageLevelMenuFragment.create(
            fragment.requestCodeSelectLanguageLevel,
            input.languages.tryGetData().orNull()?.get(index)?.level,
            index,
            fragment.bundler
        ).show(
            fragment.parentFragmentManager,
            null
        )
    }
}
