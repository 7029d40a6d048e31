/*
 * Holds two status actions for a vacancy request, and both are refused with a dialog when the
 * request already has logged hours. acceptRequest calls the accept endpoint, then sends an accept
 * sender to the state agent, and a set-hours sender when the request list lacks the request.
 * ReserveRequest calls the reserve endpoint, shows the refresh indicator around the call and sets
 * the id to Idle in the accept/reject adapter. Failures in either go to safeRun's onError, which
 * stops refreshing and shows the reserve-failed message.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId
import ru.melrero.main.crm.accept_reject.CrmAcceptRejectAdapter

internal suspend fun CrmRequestsFragment.acceptRequest(request: CrmVacancyRequest) {
    if (request.hours > 0) {
        cantChangeStatusDialog.show(childFragmentManager, "CantChangeStatusDialog")
    } else {
        safeRun(onError = {
            swipeRefreshLayout.isRefreshing = false
            messageDisplay.showMessage(R.string.crm_request_reserve_failed.rString)
        }) {
            api.overview().acceptVacancy(VacancyId.restore(request.id))
            swipeRefreshLayout.isRefreshing = false
            state.agent.send(CrmRequestsAcceptSender(request))
            // Adds the request to the list only when it is not there yet
            (state.value as? RequestsState.Processing)?.apply {
                requestList.firstOrNull { it.item.id == request.id }
                    ?: state.agent.send(CrmRequestsSetHoursSender(request))
            }
        }
    }
}

class ReserveRequest(val f: CrmRequestsFragment) {
    suspend operator fun invoke(request: CrmVacancyRequest) {
        // Requests with logged hours can't change their status
        if(request.hours > 0) {
            f.cantChangeStatusDialog.show(f.childFragmentManager,"CantChangeStatusDialog")
            return
        }

        // Turned on before the call; both the success path and the error path switch it off again.
        f.swipeRefreshLayout.isRefreshing = true

        safeRun(
            onError = {
                f.swipeRefreshLayout.isRefreshing = false
                f.messageDisplay.showMessage(R.string.crm_request_reserve_failed.rString)
            },
            block = {
                f.api.overview()
                    .reserveVacancy(VacancyId.restore(request.id))
                f.swipeRefreshLayout.isRefreshing = false
                f.messageDisplay.showMessage(R.string.crm_request_reserved.rString)
                f.adapterAcceptReject.updateElement(
                    setStatus = CrmAcceptRejectAdapter.RequestStatus.Idle,
                    updatedIds = setOf(request.id),
                )
            }
        )
    }

}
