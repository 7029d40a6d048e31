/*
 * Pushes a vacancy into the fragment's views, then has the activity rebuild its options menu.
 */
package ru.melrero.main.vacancy

import ru.melrero.domain.vacancy.Vacancy

internal class VacancyBinder(private val fragment: VacancyFragment) {

    suspend operator fun invoke(vacancy: Vacancy) {
        fragment.bindVacancy(vacancy)
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
