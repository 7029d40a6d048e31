/*
 * Rejects a vacancy request from the requests tab by opening a reject-reason dialog, then updates
 * local state once that dialog posts its fragment result. The result listener first marks the
 * request as rejected by the organizer in the accept/reject list. It then drops the request from
 * the request list if it is there. Both changes go through state.agent.send, whose lambda takes
 * the current state and returns the next one, so non-Processing states come back unchanged.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.core.collection.create
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.domain.VacancyId
import ru.melrero.main.crm.accept_reject.RejectReasonDialogFragment

internal fun CrmRequestsFragment.rejectRequest(request: CrmVacancyRequest) {
    // Any logged hours lock the status, so no dialog opens and state stays untouched.
    if (request.hours > 0) {
        cantChangeStatusDialog.show(childFragmentManager, "CantChangeStatusDialog")
    } else {
        RejectReasonDialogFragment.create(requestCodeRejectReason, bundler, VacancyId.restore(request.id)).show(parentFragmentManager, null)
        // Keyed by requestCodeRejectReason and bound to the view lifecycle, so re-registering
        // under the same key replaces the earlier listener; the result bundle itself is ignored.
        parentFragmentManager.setFragmentResultListener(requestCodeRejectReason, viewLifecycleOwner) { _, _ ->
            swipeRefreshLayout.isRefreshing = false
            state.agent.send {
                if (it is RequestsState.Processing) {
                    // Replaces the rejected request with a copy marked as rejected by the organizer
                    it.inputAcceptRejectList(
                        it.acceptRejectList.fold(it.acceptRejectList.create<CrmVacancyRequest>()) { list, item ->
                            if (item.id != request.id) {
                                list.add(item)
                            } else {
                                list.add(
                                    CrmVacancyRequest.restore(
                                        item.id,
                                        CrmVacancyStatus.RejectedByOrganizer,
                                        item.maxHours,
                                        item.hours,
                                        item.eventName,
                                        item.volunteer,
                                        item.vacancy,
                                        item.fields
                                    )
                                )
                            }
                        })
                } else it
            }
            (state.value as? RequestsState.Processing)?.apply {
                // Removal is queued only when the current snapshot holds the request; the sent
                // lambda then re-reads state and removes every item with that id.
                requestList.firstOrNull { it.item.id == request.id }
                    ?.apply {
                        state.agent.send {
                            if (it is RequestsState.Processing) {
                                it.requestList.toMutableList()
                                    .let { list ->
                                        list.removeIf { request.id == it.item.id }
                                        it.inputRequestList(list.toPersistentList())
                                    }
                            } else it
                        }
                    }
            }
        }
    }
}
