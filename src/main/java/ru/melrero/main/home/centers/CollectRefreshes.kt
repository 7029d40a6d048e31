/*
 * Turns swipe-to-refresh gestures into a throttled flow and asks the view model to refresh on
 * each.
 */
package ru.melrero.main.home.centers

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onRefresh

internal suspend fun CentersFragment.collectRefreshes() {
    swipeRefreshLayout.onRefresh()
        .throttleUserInput()
        .collect(RefreshCollector(this))
}
