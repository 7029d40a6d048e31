/*
 * Handles a reserve click by showing the refresh spinner, then running reserveVacancyAction under
 * safeRun.
 */
package ru.melrero.main.crm.accept_reject

import ru.melrero.api.error_handler.safeRun
import ru.melrero.domain.CrmVacancyRequest

internal suspend fun CrmAcceptRejectApplicationFragment.handleReserveClick(request: CrmVacancyRequest) {
    swipeRefreshLayout.isRefreshing = true
    // Only the onError path clears the spinner here.
    safeRun(onError = { swipeRefreshLayout.isRefreshing = false }, block = { reserveVacancyAction(request) })
}
