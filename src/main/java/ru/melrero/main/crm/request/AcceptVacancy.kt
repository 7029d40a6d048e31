/*
 * Sends the vacancy acceptance to the API, using id -1 when no pair is set, then stops refreshing
 * and shows the accepted state.
 */
package ru.melrero.main.crm.request

import ru.melrero.domain.VacancyId

/*
 * Accept vacancy
 */

internal suspend fun CrmVolunteerRequestFragment.acceptVacancy() {
    api.overview().acceptVacancy(
        VacancyId.restore(vacancyPair?.first?.toLong() ?: -1)
    )
    swipeRefreshLayout.isRefreshing = false
    makeAccepted()
}
