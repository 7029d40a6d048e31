/*
 * Shows the number of selected status filters in the status circle and hides the circle when none
 * are selected.
 */
package ru.melrero.main.requests

import androidx.core.view.isVisible

fun RequestsFragment.updateStatusCircle(displayingState: RequestsFilterState.Displaying) {
    val filterByStatusCount = displayingState.filterByStatus.size
    with(binding) {
        // For example, two statuses show "2", while an empty set hides the circle and keeps its
        // old text.
        if (filterByStatusCount > 0) {
            statusCircle.text = filterByStatusCount.toString()
            statusCircle.isVisible = true
        } else {
            statusCircle.isVisible = false
        }
    }
}
