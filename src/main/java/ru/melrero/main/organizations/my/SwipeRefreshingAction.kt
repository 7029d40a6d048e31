/*
 * Mirrors each emitted refreshing flag onto the fragment's swipe-to-refresh indicator.
 */
package ru.melrero.main.organizations.my

private class SwipeRefreshingAction(
    private val fragment: MyOrganizationsFragment
) : suspend (Boolean) -> Unit{
    override suspend fun invoke(isRefreshing: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = isRefreshing
    }
}
