/*
 * Accepts a request through the view model, then stops the refresh spinner and marks that
 * request's row as accepted.
 */
package ru.melrero.main.crm.accept_reject

import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId

internal suspend fun CrmAcceptRejectApplicationFragment.acceptVacancyAction(request: CrmVacancyRequest) {
    viewModel.acceptVacancy(VacancyId.restore(request.id))
    // Runs only after acceptVacancy returns; if it throws, the spinner and the row are left
    // unchanged here.
    swipeRefreshLayout.isRefreshing = false
    adapter.updateElement(CrmAcceptRejectAdapter.RequestStatus.Accepted, setOf(request.id))
}
