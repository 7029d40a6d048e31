/*
 * Removes one vacancy request by id by delegating to removeMyVacancyRequest.
 */
package ru.melrero.main.requests

import ru.melrero.domain.common.vacancy.VacancyRequestId

internal suspend fun RequestsViewerFragment.removeRequest(
    id: VacancyRequestId
) {
    removeMyVacancyRequest(id)
}
