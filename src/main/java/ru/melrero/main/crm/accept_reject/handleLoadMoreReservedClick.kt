/*
 * Sets up the reserved list's "more" button so that a throttled click hides the button, shows a
 * progress indicator and asks the view model for more reserved requests.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.widget.invisible
import common.library.android.widget.onThrottleClick
import common.library.android.widget.visible

internal suspend fun CrmAcceptRejectApplicationFragment.handleLoadMoreReservedClick() {
    binding.crmAcceptRejectApplicantsReservedListMore.onThrottleClick {
        binding.crmAcceptRejectApplicantsReservedListMore.invisible()
        binding.crmAcceptRejectApplicantsReservedProgress.visible()
        viewModel.onLoadMoreReservedRequests()
    }
}
