/*
 * Opens the reject reason dialog for a request, then waits for a result on the same request key to
 * mark that row as rejected and refresh the list.
 */
package ru.melrero.main.crm.accept_reject

import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId

internal fun CrmAcceptRejectApplicationFragment.handleRejectRequest(
    request: CrmVacancyRequest,
) {
    RejectReasonDialogFragment.create(
        requestCodeRejectReason,
        bundler,
        VacancyId.restore(request.id)
    ).show(parentFragmentManager, null)
    // The listener is tied to viewLifecycleOwner, and registering it again on the same key
    // replaces the earlier one, so only the latest rejected request is marked.
    parentFragmentManager.setFragmentResultListener(
        requestCodeRejectReason,
        viewLifecycleOwner
    ) { _, _ ->
        swipeRefreshLayout.isRefreshing = false
        adapter.updateElement(CrmAcceptRejectAdapter.RequestStatus.Rejected, setOf(request.id))
        viewModel.onRefresh()
    }
}
