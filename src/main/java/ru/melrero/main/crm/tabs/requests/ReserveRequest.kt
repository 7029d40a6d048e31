package ru.melrero.main.crm.tabs.requests

import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId

/**
 * A request that already has hours logged cannot change status, so the dialog is shown and no call
 * is made.
 */
internal suspend fun CrmRequestsFragment.reserveRequest(request: CrmVacancyRequest) {
    if (request.hours > 0) {
        cantChangeStatusDialog.show(childFragmentManager, "CantChangeStatusDialog")
    } else {
        safeRun(onError = {
            swipeRefreshLayout.isRefreshing = false
            messageDisplay.showMessage(R.string.crm_request_reserve_failed.rString)
        }) {
            // The local state changes only after this call returns without error; on failure only
            // the spinner and message run.
            api.overview().acceptVacancy(VacancyId.restore(request.id))
            swipeRefreshLayout.isRefreshing = false
            state.agent.send(request.markRequestAccepted())
            // Adds the request to the list only when it is not there yet
            (state.value as? RequestsState.Processing)?.apply {
                requestList.firstOrNull { it.item.id == request.id }
                    ?: state.agent.send(request.addRequestToList())
            }
        }
    }
}
