/*
 * Wires the applicants "more" button so that a throttled click swaps the button for a progress
 * indicator and asks the view model for the next page.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.widget.invisible
import common.library.android.widget.onThrottleClick
import common.library.android.widget.visible

internal suspend fun CrmAcceptRejectApplicationFragment.handleLoadMoreClick() {
    binding
        .crmAcceptRejectApplicantsListMore
        .onThrottleClick {
            // The button stays hidden until something else shows it again.
            binding.crmAcceptRejectApplicantsListMore.invisible()
            binding.crmAcceptRejectApplicantsProgress.visible()
            viewModel.onLoadMoreRequests()
        }
}
