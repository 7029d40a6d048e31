/*
 * Shows or hides the fragment's swipe-refresh spinner to match the given flag.
 */
package ru.melrero.reset_password

class SetRefreshing(private val fragment: NewPasswordFragment) {

    suspend operator fun invoke(refreshing: Boolean) {

        fragment.swipeRefreshLayout.isRefreshing = refreshing
    }
}
