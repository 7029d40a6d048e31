/*
 * Sends throttled taps on the settlement view to the view model, passing
 * requestCodeSelectLocation.
 */
package ru.melrero.main.home

import common.library.android.widget.onThrottleClick

internal suspend fun HomeFragment.throttleSettlementClicks() {
    binding.settlement.onThrottleClick {
        viewModel.onSettlementClick(requestCodeSelectLocation)
    }
}
