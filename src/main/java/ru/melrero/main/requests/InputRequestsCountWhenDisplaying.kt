/*
 * Writes the vacancy and visit response totals, converted with toInt, into a Displaying state as
 * request counts; any other state, null included, comes back unchanged.
 */
package ru.melrero.main.requests

import ru.melrero.api.global.ResponseMetaData

@Suppress("UNCHECKED_CAST")
internal fun <T : RequestsFilterState?> inputRequestsCountWhenDisplaying(
  filterState: T,
  vacanciesResponse: ResponseMetaData<*>,
  visitsResponse: ResponseMetaData<*>,
): T {
  return when (filterState) {
    is RequestsFilterState.Displaying -> filterState.inputRequestsCount(
      vacanciesResponse.meta.totalItems.toInt(),
      visitsResponse.meta.totalItems.toInt(),
    ) as T

    else -> filterState
  }
}
