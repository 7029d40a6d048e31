/*
 * For each reject click on a reserved request, opens a reject reason dialog and listens for its
 * result. When the result arrives, it refreshes the view model and decrements the reserved counter
 * shown on screen.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.coroutines.subscribeToFlow
import ru.melrero.domain.VacancyId

internal suspend fun CrmAcceptRejectApplicationFragment.observeRejectClicks() {
    reservedAdapter.onRejectClick.subscribeToFlow { request ->
        RejectReasonDialogFragment.create(
            requestCodeRejectReasonSecondary,
            bundler,
            VacancyId.restore(request.id)
        ).show(parentFragmentManager, null)

        // The listener is registered for the dialog's request key and bound to the view lifecycle.
        parentFragmentManager.setFragmentResultListener(
            requestCodeRejectReasonSecondary,
            viewLifecycleOwner
        ) { _, _ ->
            swipeRefreshLayout.isRefreshing = false
            // For example, a counter showing "3" reads "2" after a rejection.
            viewModel.onRefresh()
            // One reserved request less after a rejection
            binding.crmAcceptRejectApplicantsReservedCounter.text = (binding.crmAcceptRejectApplicantsReservedCounter.text.toString().toInt() - 1).toString()
        }
    }
}
