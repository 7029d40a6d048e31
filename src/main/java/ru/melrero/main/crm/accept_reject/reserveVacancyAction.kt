/*
 * Reserves a request through the view model, then stops the spinner and increases the reserved
 * counter shown on screen.
 */
package ru.melrero.main.crm.accept_reject

import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId

internal suspend fun CrmAcceptRejectApplicationFragment.reserveVacancyAction(
    request: CrmVacancyRequest,
) {
    viewModel.reserveVacancy(VacancyId.restore(request.id))
    swipeRefreshLayout.isRefreshing = false
    // The counter text must parse as an Int, so "4" becomes "5", while text that is not a number
    // throws NumberFormatException.
    binding.crmAcceptRejectApplicantsReservedCounter.text =
        binding.crmAcceptRejectApplicantsReservedCounter.text
            .toString()
            .toInt()
            .inc()
            .toString()
}
