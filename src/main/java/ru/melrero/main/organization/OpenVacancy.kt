/*
 * Follows the same flow as opening an event: logs the vacancy click to both analytics managers
 * with the vacancy id, then navigates to the vacancy screen.
 */
package ru.melrero.main.organization

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.domain.common.vacancy.Vacancy
import ru.melrero.main.vacancy.VacancyFragment

internal fun OrganizationFragment.openVacancy(
    vacancy: Vacancy
) {
    firebaseAnalyticManager.sendEventWithId("organization_vacancy_click", vacancy.id)
    metricManager.sendSimpleEvent("organization_vacancy_click")
    VacancyFragment.navigate(findNavController(), bundler)
        .toVacancy(
            R.id.main__organization__to__main__vacancy,
            vacancy.id
        )
}
