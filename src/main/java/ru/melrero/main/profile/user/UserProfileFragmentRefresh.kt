/*
 * Sends pull-to-refresh gestures through throttleUserInput and then on to the view model's
 * refresh, suspending the caller while it collects them.
 */
package ru.melrero.main.profile.user

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onRefresh

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal suspend fun UserProfileFragment.refreshOnPull() {
    swipeRefreshLayout.onRefresh()
        .throttleUserInput()
        .onEach {
            viewModel.onRefresh()
        }
        .collect()
}
