/*
 * Rebuilds the pager from the Displaying state's status and period filters.
 */
package ru.melrero.main.requests

fun RequestsFragment.applyDisplayingToPager(displayingState: RequestsFilterState.Displaying) {
    setupPager(
        displayingState.filterByStatus,
        displayingState.filterByPeriod
    )
}
