/*
 * Suspend callback that sets the fragment's swipe refresh indicator to the given refreshing flag.
 */
package ru.melrero.main.vacancy

internal class RefreshingUpdater(
    private val fragment: VacancyFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(refreshing: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = refreshing
    }
}
