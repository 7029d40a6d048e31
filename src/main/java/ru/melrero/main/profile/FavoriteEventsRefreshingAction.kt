package ru.melrero.main.profile

/** Shows or hides the refresh indicator. */
internal class FavoriteEventsRefreshingAction(private val `this$0_LNp`: FavoriteEventsFragment) {
    public suspend operator fun invoke(state: Boolean) {
        // True shows the swipe-refresh spinner; false stops it.
        `this$0_LNp`.swipeRefreshLayout.isRefreshing = state
    }
}
