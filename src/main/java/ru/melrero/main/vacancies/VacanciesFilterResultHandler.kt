/*
 * For a count result present as Some, navigates up from the fragment's screen and then shows that
 * count text through the fragment's messageDisplay.
 */
package ru.melrero.main.vacancies

import androidx.navigation.fragment.findNavController

import arrow.core.Some

import common.library.android.string.RString

private class VacanciesFilterResultHandler(
    private val fragment: VacanciesFilterFragment
) {

    suspend operator fun invoke(filteredVacanciesCount: Some<RString>) = with(fragment) {
        findNavController().navigateUp()
        messageDisplay.showMessage(filteredVacanciesCount.t)
    }
}
