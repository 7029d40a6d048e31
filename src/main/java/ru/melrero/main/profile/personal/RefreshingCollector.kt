/*
 * Hides the swipe-refresh spinner when the refreshing flag is false; a true value leaves the
 * spinner unchanged.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshingCollector(private val fragment: PersonalProfileFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isRefreshing: Boolean) {
        if (isRefreshing.not()) fragment.swipeRefreshLayout.isRefreshing = false
    }
}
