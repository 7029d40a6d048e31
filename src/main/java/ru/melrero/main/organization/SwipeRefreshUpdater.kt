/*
 * Mirrors a loading flag onto the fragment's swipe-to-refresh spinner, showing it while loading is
 * true and hiding it otherwise; the companion invoke ties the updater to one OrganizationFragment.
 */
package ru.melrero.main.organization

fun interface SwipeRefreshUpdater {

    operator fun invoke(isLoading: Boolean)

    companion object {

        private class Impl(
            private val fragment: OrganizationFragment
        ) : SwipeRefreshUpdater {

            override fun invoke(isLoading: Boolean) {
                fragment.swipeRefreshLayout.isRefreshing = isLoading
            }
        }

        operator fun invoke(fragment: OrganizationFragment): SwipeRefreshUpdater {
            return Impl(fragment)
        }
    }
}
