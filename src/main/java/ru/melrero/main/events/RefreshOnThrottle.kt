/*
 * Registers a throttled swipe-refresh handler that calls the view model's onRefresh.
 */
package ru.melrero.main.events

import common.library.android.widget.onThrottleRefresh

internal suspend fun refreshOnThrottle(fragment: EventsFragment) {
    fragment.swipeRefreshLayout.onThrottleRefresh {
        fragment.viewModel.onRefresh()
    }
}
