/*
 * Shows the fragment's swipe-refresh spinner when given true and hides it when given false.
 */
package ru.melrero.main.requests.organization

internal class OrganizationRequestsFragmentSwipeRefreshHandler(private val fragment: OrganizationRequestsFragment) {
    suspend operator fun invoke(value: Boolean) {
        fragment._swipeRefreshLayout.isRefreshing = value
    }
}
