/*
 * Starts the refresh spinner, then runs the accept action inside safeRun; acceptVacancyAction is
 * what turns the spinner off when it succeeds.
 */
package ru.melrero.main.crm.accept_reject

import ru.melrero.api.error_handler.safeRun
import ru.melrero.domain.CrmVacancyRequest

internal suspend fun CrmAcceptRejectApplicationFragment.handleAcceptRequest(
    request: CrmVacancyRequest,
) {
    swipeRefreshLayout.isRefreshing = true
    safeRun(
        // Errors are ignored
        onFinally = {},
        block = { acceptVacancyAction(request) }
    )
}
