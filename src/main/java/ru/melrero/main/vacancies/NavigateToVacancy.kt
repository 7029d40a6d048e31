/*
 * Callback that opens the vacancy screen for the given id. It uses the fragment's nav controller
 * and bundler with the vacancies-to-vacancy action.
 */
package ru.melrero.main.vacancies

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.domain.VacancyId
import ru.melrero.main.vacancy.VacancyFragment

internal class NavigateToVacancy(private val fragment: VacanciesFragment) : suspend (VacancyId) -> Unit {

    override suspend fun invoke(id: VacancyId) {
        with(fragment) {
            VacancyFragment.navigate(findNavController(), bundler)
                .toVacancy(R.id.main__vacancies__to__main__vacancy, id)
        }
    }
}
