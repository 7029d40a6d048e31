/*
 * Shows or hides the fragment's swipe-refresh spinner by writing the given flag straight to its
 * layout.
 */
package ru.melrero.main.organization

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class OnViewCreated12Refresh(
    private val fragment: OrganizationFragment
) {
  suspend operator fun invoke(refreshing: Boolean) {
    val layout: SwipeRefreshLayout = fragment.swipeRefreshLayout
    layout.isRefreshing = refreshing
  }
}
