/*
 * Mirrors the given flag onto the fragment's swipe-to-refresh spinner.
 */
package ru.melrero.main.profile

internal suspend fun VacancyFavoritesFragment.Refreshing(
    fragment: VacancyFavoritesFragment,
    isRefreshing: Boolean,
) {
    fragment.swipeRefreshLayout.isRefreshing = isRefreshing
}
