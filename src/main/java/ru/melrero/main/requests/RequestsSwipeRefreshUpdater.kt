/*
 * Passes a refreshing flag on to the fragment's swipe refresh layout.
 */
package ru.melrero.main.requests

class RequestsSwipeRefreshUpdater(private val fragment: RequestsViewerFragment) {

    fun setRefreshing(refreshing: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = refreshing
    }
}
