/*
 * Turns swipe-to-refresh gestures into a throttled flow and calls the view model's refresh for
 * each gesture that passes the throttle.
 */
package ru.melrero.main.crm.accept_reject

import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onRefresh

internal suspend fun CrmAcceptRejectApplicationFragment.handleSwipeRefresh() =
    swipeRefreshLayout
        .onRefresh()
        .throttleUserInput()
        .subscribeToFlow {
            viewModel.onRefresh()
        }
