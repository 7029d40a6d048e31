/*
 * Throttled swipe-to-refresh gestures are each forwarded to the view model's refresh handler;
 * suspends while collecting.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onRefresh

internal suspend fun EventFragment.observeRefresh() {
    swipeRefreshLayout
        .onRefresh()
        .throttleUserInput()
        .collect { viewModel.onRefresh() }
}
