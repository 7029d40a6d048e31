/*
 * Shows or hides the fragment's swipe-refresh spinner from a Boolean.
 */
package ru.melrero.main.profile

fun VolunteerBookFragment.setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = refreshing
    }
