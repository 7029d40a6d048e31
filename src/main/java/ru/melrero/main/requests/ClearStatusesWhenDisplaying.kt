/*
 * Clears statuses on a Displaying state; every other state, null included, is returned unchanged.
 */
package ru.melrero.main.requests

@Suppress("UNCHECKED_CAST")
internal fun <T : RequestsFilterState?> clearStatusesWhenDisplaying(filterState: T): T {
  return when (filterState) {
    is RequestsFilterState.Displaying -> filterState.clearStatuses() as T
    else -> filterState
  }
}
