/*
 * Opens the calendar on the current period filter and sends any chosen range to the state agent as
 * a period update.
 */
package ru.melrero.main.requests

import common.library.android.widget.ClickEvent

fun RequestsFragment.onPeriodClick(element: ClickEvent) {
    // Other states make the click do nothing.
    val displayingState = state.value as? RequestsFilterState.Displaying ?: return
    showCalendar(displayingState.filterByPeriod) { startDate, endDate ->
        state.agent.send { it.applyPeriodFilter(startDate, endDate) }
    }
}
