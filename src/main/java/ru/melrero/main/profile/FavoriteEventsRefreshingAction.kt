package ru.melrero.main.profile

/** Shows or hides the refresh indicator. */
internal class FavoriteEventsRefreshingAction(private val fragment: FavoriteEventsFragment) {
    public suspend operator fun invoke(isRefreshing: Boolean) {
        // True shows the swipe-refresh spinner; false stops it.
        fragment.swipeRefreshLayout.isRefreshing = isRefreshing
    }
}
