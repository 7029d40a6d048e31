/*
 * Turns swipe-to-refresh gestures into a throttled flow and passes each remaining gesture to
 * RefreshCollector.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onRefresh

internal suspend fun PersonalProfileFragment.collectSwipeRefresh() {
    swipeRefreshLayout.onRefresh().throttleUserInput().collect(RefreshCollector(this))
}
