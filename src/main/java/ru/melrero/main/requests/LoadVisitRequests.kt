/*
 * Calls getMyVacancyRequests through the fragment's dobroApi with the user, the given dates and
 * the Displaying state's status filter; it differs from loadVacancyRequests only by passing true.
 */
package ru.melrero.main.requests

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.UserId
import ru.melrero.domain.common.vacancy.VacancyRequest

internal suspend fun loadVisitRequests(fragment: RequestsFragment, state: RequestsFilterState.Displaying, userId: UserId, fromDate: String?, toDate: String?): ResponseMetaData<PersistentList<VacancyRequest>> = with(fragment) {
  dobroApi.overview().getMyVacancyRequests(
    userId,
    true,
    fromDate,
    toDate,
    1,
    state.filterByStatus,
  )
}
