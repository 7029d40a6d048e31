/*
 * Suspend callback that, once invoked, registers a throttled refresh listener on the fragment's
 * swipe layout, which calls the view model's refresh handler.
 */
package ru.melrero.main.home

import common.library.android.widget.onThrottleRefresh

import kotlinx.coroutines.CoroutineScope

/**
 * Связывание обновления свайпом в [fragment] с [HomeViewModel]
 */
internal class SwipeRefreshBinder(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.swipeRefreshLayout.onThrottleRefresh {
            fragment.viewModel.onRefresh()
        }
    }
}
