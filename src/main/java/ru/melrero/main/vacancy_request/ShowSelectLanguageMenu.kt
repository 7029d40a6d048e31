/*
 * Opens the language menu for one row of the vacancy request, passing that row's current language
 * and the languages of the other rows.
 */
package ru.melrero.main.vacancy_request

import arrow.core.extensions.list.traverse.map

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.domain.Language
import ru.melrero.main.profile_edit.language.SelectLanguageMenuFragment
import ru.melrero.main.vacancy_request.states.VacancyRequestState

class ShowSelectLanguageMenu(
    private val fragment: VacancyRequestFragment
) {
    suspend operator fun invoke(
        pair: Pair<
                Int,
                VacancyRequestState.Input
                >
    ) {
        val index: Int = pair.first
        val input: VacancyRequestState.Input = pair.second

        // This is null when languages has no loaded data or the row has no language.
        val languageAtIndex: Language? = input.languages
            .tryGetData().orNull()?.get(index)?.language

        // minus drops only the first equal element: with rows [A, B, A] and index 2 the result is
        // [B, A]. Nulls from rows without a language are then removed, and with no loaded data the
        // list is empty.
        val languagesWithoutLanguageAtIndex: PersistentList<Language> =
            input.languages.tryGetData().orNull()?.map(
                VacancyRequestState.Languages::language
            )?.minus(languageAtIndex)
                ?.filterNotNull()
                ?.toPersistentList()
                ?: persistentListOf()

        SelectLanguageMenuFragment.create(
            fragment.requestCodeSelectLanguage,
            languageAtIndex,
            languagesWithoutLanguageAtIndex,
            index,
            fragment.bundler
        ).show(
            fragment.parentFragmentManager,
            null
        )
    }
}
